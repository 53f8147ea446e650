/*
 * Stand-in for the messaging core's RPC client (the core is a native engine that can't be had).
 * Each account is a folder, named by its id, under the accounts folder given here; its file size
 * is what its files take on disk.
 */
package chat.delta.rpc;

import java.io.File;

public class Rpc {
  private final File accountsDir;

  public Rpc(File accountsDir) {
    this.accountsDir = accountsDir;
  }

  /** The bytes that the account's files take; an account without a folder is unknown. */
  public int getAccountFileSize(int accountId) throws RpcException {
    File accountDir = new File(accountsDir, String.valueOf(accountId));
    if (!accountDir.isDirectory()) {
      throw new RpcException("unknown account " + accountId);
    }
    return (int) sizeOf(accountDir);
  }

  private static long sizeOf(File file) {
    File[] children = file.listFiles();
    if (children == null) {
      return file.length();
    }
    long size = 0;
    for (File child : children) {
      size += sizeOf(child);
    }
    return size;
  }
}
