package ir.zennetro.mybook.taghchecore.data.netobject;

/**
 * Account data sent with a sign-up or a verification code; fields a caller has no value for stay
 * null. The password is the sha1 hex of the user's password.
 */
public class SignupDataWrapper {
    public String email;
    public String password;
    public String nickname;
    public String phone;
    public String idToken;

    public SignupDataWrapper(String email, String password, String nickname, String phone, String idToken) {
        this.email = email;
        this.password = password;
        this.nickname = nickname;
        this.phone = phone;
        this.idToken = idToken;
    }
}
