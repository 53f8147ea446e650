/*
 * Stand-in for the messaging core's account context (the native engine can't be had): the
 * account's contacts, chats and messages kept in memory, every answer computed from them.
 */
package com.b44t.messenger;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class DcContext {
  public static final int DC_IMEX_IMPORT_BACKUP = 12;

  /** Whether the account is set up; a backup can only be received into one that isn't. */
  public boolean configured;

  private final Map<Integer, DcContact> contacts = new HashMap<>();
  private final Map<Integer, Set<Integer>> chatMembers = new HashMap<>();
  private final Map<Integer, DcMsg> messages = new LinkedHashMap<>();
  private final Map<String, Integer> config = new HashMap<>();
  private int lastId;
  private String lastError = "";

  /** Takes the account over from the backup that a QR code offers; false when refused. */
  public boolean receiveBackup(String qrCode) {
    if (configured || qrCode == null || qrCode.isEmpty()) {
      return false;
    }
    configured = true;
    return true;
  }

  public int createContact(String name, String addr) {
    contacts.put(++lastId, new DcContact(name, addr));
    return lastId;
  }

  public int createGroupChat() {
    chatMembers.put(++lastId, new LinkedHashSet<>());
    return lastId;
  }

  /** The new message's id; 0 for a chat that isn't held. */
  public int sendTextMsg(int chatId, String text) {
    if (!chatMembers.containsKey(chatId)) {
      return 0;
    }
    messages.put(++lastId, new DcMsg(lastId, chatId, text));
    return lastId;
  }

  /** The chat's messages' ids, oldest first. */
  public int[] getChatMsgs(int chatId) {
    return messages.values().stream().filter(msg -> msg.getChatId() == chatId)
        .mapToInt(DcMsg::getId).toArray();
  }

  /** The message; null when it isn't held. */
  public DcMsg getMsg(int msgId) {
    return messages.get(msgId);
  }

  public void deleteMsgs(int[] msgIds) {
    for (int msgId : msgIds) {
      messages.remove(msgId);
    }
  }

  /** False, with the reason as the last error, when one of the messages isn't held. */
  public boolean resendMsgs(int[] msgIds) {
    for (int msgId : msgIds) {
      if (!messages.containsKey(msgId)) {
        lastError = "Message " + msgId + " not found.";
        return false;
      }
    }
    return true;
  }

  /** The chat's members in the order they were added; none for a chat that isn't held. */
  public int[] getChatContacts(int chatId) {
    Set<Integer> members = chatMembers.get(chatId);
    return members == null ? new int[0] : members.stream().mapToInt(Integer::intValue).toArray();
  }

  /** 1 once the contact is a member; 0 when the chat or the contact isn't held. */
  public int addContactToChat(int chatId, int contactId) {
    Set<Integer> members = chatMembers.get(chatId);
    if (members == null || !contacts.containsKey(contactId)) {
      return 0;
    }
    members.add(contactId);
    return 1;
  }

  /** 1 when the contact was a member and is removed, else 0. */
  public int removeContactFromChat(int chatId, int contactId) {
    Set<Integer> members = chatMembers.get(chatId);
    return members != null && members.remove(contactId) ? 1 : 0;
  }

  /**
   * Imports the backup file at path into an account that isn't set up (what
   * DC_IMEX_IMPORT_BACKUP); anything else leaves its reason as the last error.
   */
  public void imex(int what, String path) {
    // The real core runs this in the background and reports through events; here it is done before
    // returning.
    if (what != DC_IMEX_IMPORT_BACKUP) {
      lastError = "Import/export " + what + " is not supported.";
    } else if (configured) {
      lastError = "Cannot import a backup into a configured account.";
    } else if (path == null || !new File(path).isFile()) {
      lastError = "No backup found at " + path + ".";
    } else {
      configured = true;
    }
  }

  public void setConfigInt(String key, int value) {
    config.put(key, value);
  }

  public boolean isChatmail() {
    return config.getOrDefault("is_chatmail", 0) == 1;
  }

  /** How many messages are older than the seconds; the server holds the same messages here. */
  public int estimateDeletionCount(boolean fromServer, int seconds) {
    // fromServer is ignored here, while the real core counts the server's messages when it is
    // true.
    long before = System.currentTimeMillis() / 1000 - seconds;
    return (int) messages.values().stream().filter(msg -> msg.timestamp <= before).count();
  }

  public String getLastError() {
    return lastError;
  }
}
