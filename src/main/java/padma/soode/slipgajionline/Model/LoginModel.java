/*
 * Login request holding the NIK and password typed into the form.
 */
package padma.soode.slipgajionline.Model;

public class LoginModel {
    private String nik, password;

    public LoginModel(String nik, String password) {
        this.nik = nik;
        this.password = password;
    }
}
