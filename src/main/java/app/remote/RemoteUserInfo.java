package app.remote;

/** Who is on the other side of a session connection: the package of the app. */
public class RemoteUserInfo {
    public final String packageName;

    /**
     * The package name alone identifies the remote app here.
     */
    public RemoteUserInfo(String packageName) {
        this.packageName = packageName;
    }
}
