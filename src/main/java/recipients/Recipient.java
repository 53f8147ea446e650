package recipients;

import com.b44t.messenger.DcContact;

/** Someone a message goes to: a contact of the messaging core, or only an address. */
public class Recipient {
  public final DcContact contact;
  private final String address;

  public Recipient(DcContact contact, String address) {
    this.contact = contact;
    this.address = address;
  }

  /**
   * Prefers the contact's name; with no contact, the plain address is shown.
   */
  public synchronized String getDisplayName() {
    return contact != null ? contact.getDisplayName() : address;
  }
}
