/*
 * Stand-in for androidx.profileinstaller's diagnostics callback (shortened name): hears the
 * installer's result code with its extras, and its diagnostics.
 */
package D1;

public interface c_2 {
  void A(int resultCode, Object extras);

  /**
   * Takes nothing here; profileinstaller's diagnostic callback gets a code and data.
   */
  void z();
}
