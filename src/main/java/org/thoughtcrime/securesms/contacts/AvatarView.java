package org.thoughtcrime.securesms.contacts;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import recipients.Recipient;

/** A contact's avatar, with a dot for a contact seen recently. */
public class AvatarView extends FrameLayout {
  public final View seenRecentlyIndicator;

  public AvatarView(Context context) {
    super(context);
    seenRecentlyIndicator = new View(context);
    // Hidden until setSeenRecently(true) shows it.
    seenRecentlyIndicator.setVisibility(GONE);
    addView(seenRecentlyIndicator);
  }

  /** Shows the recipient; the request manager loads a picture, where the recipient has one. */
  public void setAvatar(Object requestManager, Recipient recipient, boolean quickContactEnabled) {
    // Only the content description is set here; screen readers speak the recipient's name.
    setContentDescription(recipient.getDisplayName());
  }

  public void setSeenRecently(boolean seenRecently) {
    // GONE rather than INVISIBLE, so the hidden dot takes no space.
    seenRecentlyIndicator.setVisibility(seenRecently ? VISIBLE : GONE);
  }
}
