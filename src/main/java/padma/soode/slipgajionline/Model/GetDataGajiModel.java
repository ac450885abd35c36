/*
 * Payslip request for one month id and year; the token is set only through setToken.
 */
package padma.soode.slipgajionline.Model;

public class GetDataGajiModel {
    private String bulan, tahun, token;

    public GetDataGajiModel(String bulan, String tahun) {
        this.bulan = bulan;
        this.tahun = tahun;
    }

    public void setToken(String token) { this.token = token; }
}
