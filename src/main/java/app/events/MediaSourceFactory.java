package app.events;

/** A factory of media sources for one content type (DASH, SmoothStreaming, HLS, RTSP, progressive). */
public interface MediaSourceFactory {
}
