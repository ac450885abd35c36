/*
 * Password-change request: the constructor takes the old and new password and leaves the token to
 * setToken.
 */
package padma.soode.slipgajionline.Model;

public class ChangePasswordModel {
    private String password_lama, password_baru, token;

    public ChangePasswordModel(String password_lama, String password_baru) {
        this.password_lama = password_lama;
        this.password_baru = password_baru;
    }

    public void setToken(String token) { this.token = token; }
}
