// Stand-in for the support library's AppCompatActivity (absent here; Meetsy uses androidx). ucrop 2.2.0's
// UCropActivity extends it, so UCrop.start() could not even name the crop screen in its intent without it.
package android.support.v7.app;

/**
 * Unlike the support library's class, this extends androidx AppCompatActivity.
 */
public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
