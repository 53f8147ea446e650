package imageeditor;

import editormodel.EditorElement;

/** Hears which element the image editor's preview shows as selected; null when none. */
public interface EditorCallback {
    void onPreviewChanged(EditorElement element);

    /**
     * Reports a selection, apart from onPreviewChanged; null when none is selected.
     */
    void onPreviewSelected(EditorElement element);
}
