/*
 * Collects callbacks from the modern and legacy session listeners and the legacy source listener
 * into one list that tests compare with expected lists. Each callback appends an unmodifiable list
 * of the event name followed by its arguments; the modern and legacy overloads share names, so an
 * entry does not show which interface received it.
 */
package app.bridge;

import app.drm.SessionEventListener;
import app.legacydrm.LegacySessionEventListener;
import app.legacymedia.LegacyPeriodId;
import app.legacymedia.LegacySourceListener;
import app.media.LoadData;
import app.media.PeriodId;

import java.util.ArrayList;
import java.util.List;

/** A listener of every kind that records each event as its name and arguments. */
class EventRecorder implements SessionEventListener, LegacySessionEventListener, LegacySourceListener {
  /**
   * Entries in arrival order; List.of rejects null elements, so a null period or error passed to
   * any callback throws NullPointerException instead of being recorded.
   */
  final List<List<Object>> events = new ArrayList<>();

  @Override
  public void onSessionAcquired(int windowIndex, PeriodId periodId, int state) {
    events.add(List.of("sessionAcquired", windowIndex, periodId, state));
  }

  @Override
  public void onSessionAcquired(int windowIndex, LegacyPeriodId periodId, int state) {
    events.add(List.of("sessionAcquired", windowIndex, periodId, state));
  }

  @Override
  public void onSessionError(int windowIndex, PeriodId periodId, Exception error) {
    events.add(List.of("sessionError", windowIndex, periodId, error));
  }

  @Override
  public void onSessionError(int windowIndex, LegacyPeriodId periodId, Exception error) {
    events.add(List.of("sessionError", windowIndex, periodId, error));
  }

  @Override
  public void onLoadData(int windowIndex, LegacyPeriodId periodId, LoadData data) {
    events.add(List.of("loadData", windowIndex, periodId, data));
  }
}
