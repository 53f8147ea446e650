package ui;

import android.app.Fragment;

import java.util.Arrays;
import java.util.List;

/** The tabs of a paged screen, by position. */
public class TabAdapter {
  private final List<Fragment> tabs;

  public TabAdapter(Fragment... tabs) {
    // Backed by the array passed in; the list's size can't change.
    this.tabs = Arrays.asList(tabs);
  }

  public Fragment getTab(int position) {
    return tabs.get(position);
  }
}
