package transforms;

import android.text.method.PasswordTransformationMethod;

/**
 * Shows a password field's text as dots.
 */
public class PasswordHideTransformation extends PasswordTransformationMethod {
}
