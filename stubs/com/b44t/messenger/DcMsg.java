/* Stand-in for the messaging core's message (see DcContext): its id, chat, text and time (seconds). */
package com.b44t.messenger;

import java.util.Set;

public class DcMsg {
  private final int id;
  private final int chatId;
  private final String text;
  final long timestamp = System.currentTimeMillis() / 1000;

  public DcMsg(int id, int chatId, String text) {
    this.id = id;
    this.chatId = chatId;
    this.text = text;
  }

  public int getId() {
    return id;
  }

  public int getChatId() {
    return chatId;
  }

  public String getText() {
    return text;
  }

  public static int[] msgSetToIds(Set<DcMsg> msgs) {
    return msgs.stream().mapToInt(DcMsg::getId).toArray();
  }
}
