/* Stand-in for WebRTC's VideoTrack (a device's track isn't rebuilt): a local video track. */
package org.webrtc;

public class VideoTrack {
}
