package app.media;

/** What a media load event tells; events carry it as it is. */
public class LoadData {
}
