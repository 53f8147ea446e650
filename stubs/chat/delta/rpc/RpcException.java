/*
 * Stand-in for the messaging core's RPC error (the core is a native engine that can't be had):
 * a failed call, with the core's message.
 */
package chat.delta.rpc;

public class RpcException extends Exception {
  public RpcException(String message) {
    super(message);
  }
}
