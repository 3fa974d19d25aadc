package views;

/**
 * The report item form as its loading and saving steps see it: progress start and end, and an
 * error given as a string resource or as text.
 */
public interface ReportItemView {

    void onLoadStarted();

    void onLoadFinished();

    void showErrorResource(int id);

    void showErrorMessage(String message);
}
