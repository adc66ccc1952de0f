/*
 * A singleton created when the class loads, holding one WebPageService. getInstance and
 * getWebPageService always return those same two objects. WebPageService opens the user agreement
 * or the privacy policy from its string resource in whichever app handles a VIEW intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.midaza.shortvideo.greathit.R;

public class ServiceHub {
    private static final ServiceHub instance = new ServiceHub();
    private final WebPageService webPageService = new WebPageService();

    public static ServiceHub getInstance() {
        return instance;
    }

    public WebPageService getWebPageService() {
        return webPageService;
    }

    /**
     * Opens the app's web pages, whose addresses are kept in the app's resources, in the system's viewer.
     */
    public static class WebPageService {
        public void openUserAgreement(Context context) {
            open(context, R.string.user_agreement_url);
        }

        public void openPrivacyPolicy(Context context) {
            open(context, R.string.privacy_policy_url);
        }

        /**
         * The intent sets no new-task flag, so callers pass an Activity context. startActivity
         * throws ActivityNotFoundException when no app can view the URL.
         */
        private void open(Context context, int urlId) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlId))));
        }
    }
}
