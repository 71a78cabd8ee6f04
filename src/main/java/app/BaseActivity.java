package app;

import androidx.activity.ComponentActivity;

/** Made-up name for androidx.activity.ComponentActivity, the base of the Hilt activity classes. */
public class BaseActivity extends ComponentActivity {
    public BaseActivity() {
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
