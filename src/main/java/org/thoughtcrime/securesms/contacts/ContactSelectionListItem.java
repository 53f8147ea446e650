package org.thoughtcrime.securesms.contacts;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of the contact list: avatar and name (filled by DispatchTask id 4). */
public class ContactSelectionListItem extends LinearLayout {
  public final AvatarView avatar;
  public final TextView nameView;
  /** Loads avatar pictures. */
  public Object requestManager;

  /**
   * The avatar is added first, so it comes before the name in the row.
   */
  public ContactSelectionListItem(Context context) {
    super(context);
    avatar = new AvatarView(context);
    nameView = new TextView(context);
    addView(avatar);
    addView(nameView);
  }
}
