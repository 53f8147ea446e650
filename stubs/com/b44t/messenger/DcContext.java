/*
 * Stand-in for the messaging core's account context (the native engine can't be had): the
 * account's state kept in memory, every answer computed from it.
 */
package com.b44t.messenger;

public class DcContext {
  /** Whether the account is set up; a backup can only be received into one that isn't. */
  public boolean configured;

  /** Takes the account over from the backup that a QR code offers; false when refused. */
  public boolean receiveBackup(String qrCode) {
    if (configured || qrCode == null || qrCode.isEmpty()) {
      return false;
    }
    configured = true;
    return true;
  }
}
