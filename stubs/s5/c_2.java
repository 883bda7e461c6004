// Stand-in for the QQ SDK's sign-in listener (IUiListener), under the obfuscated name the app calls.
package s5;

public interface c_2 {

    void a(e_2 error);

    void b(Object response);

    void onCancel();
}
