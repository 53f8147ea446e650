/*
 * Stand-in for the messaging core's event (the native engine can't be had): an event as the core
 * emits it, with its id, the account it belongs to and its second data field as text.
 */
package com.b44t.messenger;

public class DcEvent {
  private final int id;
  private final int accountId;
  private final String data2;

  public DcEvent(int id, int accountId, String data2) {
    this.id = id;
    this.accountId = accountId;
    this.data2 = data2;
  }

  public int getId() {
    return id;
  }

  public int getAccountId() {
    return accountId;
  }

  public String getData2Str() {
    return data2;
  }
}
