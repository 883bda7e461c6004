// Stand-in for the QQ SDK's error answer (UiError), under the obfuscated name the app calls.
package s5;

public class e_2 {

    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public e_2(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
