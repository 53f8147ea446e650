/*
 * Stand-in for the support library's MediaSessionCompat.QueueItem (android.support.v4, which no
 * registry serves): one item of a media session's play queue, its description and its queue id.
 */
package v4;

public class QueueItem {
  public final Object description;
  public final long queueId;

  public QueueItem(Object description, long queueId) {
    this.description = description;
    this.queueId = queueId;
  }
}
