/*
 * Holds one record of string identifiers, whole-number amounts grouped under the gaji_, potongan_
 * and lembur_ prefixes, string lembur codes and audit fields, and exposes each through a plain
 * getter. The class declares no constructor or setters and never assigns a field itself, so a
 * fresh instance returns null from every String getter and 0 from every int getter. Nothing is
 * derived: totals are stored values read back unchanged, and the getters can be called in any
 * order.
 */
package padma.soode.slipgajionline.Model;

public class GajiModel {

    /**
     * These are kept as Strings, so values such as bulan and tahun get no numeric range check, and
     * leading zeros survive as stored.
     */
    private String nik,bulan,tahun,path_pdf;
    /**
     * Amounts are Java ints, so they are whole numbers up to 2147483647. They default to 0 rather
     * than null, so a missing amount cannot be told apart from a stored zero.
     */
    private int gaji_egaji,gaji_etunj_jabtaan,gaji_cr1_ctunj_transport,gaji_cr2_ctunj_makan,
            gaji_cr21_ctunj_hadir,gaji_ril_tunj_lain2,gaji_rl_bonus,gaji_ri_thr,gaji_ho_jaminan_jkkjm,
            gaji_tot_jpk,gaji_ho_jaminan_jht,gaji_jp_rp,
            gaji_rc_total_lembur,gaji_jml_penerimaan,
            potongan_ri_pot_koperasi,potongan_cr3_cpot_mangkir,
            potongan_epot_spsi,potongan_ri_koreksi,
            potongan_cr30_cpot_uangmakan,potongan_cut_hojaminan_jkkjm,
            potongan_cut_tot_jpk_j1j2,potongan_pot_bpjs_krw,
            potongan_cut_hojaminan_jht,potongan_pot_jht_krw,
            potongan_cut_jp_rp,potongan_pot_jw_krw,
            potongan_pph21_mo,potongan_jml_potong,
            lembur_cr6_clembur,lembur_cr7_cuang_shift,
            lembur_cr8_cumakan_sft3,lembur_cr9_ctrans_sft,
            lembur_cr10_ctrans_lbr,lembur_cr11_cumakan,
            lembur_r12_cpot_transport_sft2,lembur_rc_total_lembur,
            penerimaan_bersih;

    /**
     * These lembur values are Strings, unlike the int lembur_ amounts above, so callers get text
     * back and must parse it themselves if they need numbers.
     */
    private String lembur_lb1,
            lembur_lb2,
            lembur_l1,
            lembur_l2,
            lembur_l3,
            lembur_s3,
            lembur_s3l2;

    /**
     * Audit dates are plain Strings, and this class enforces no date type or format.
     */
    private String created_by, created_date, updated_by, updated_date;

    public String getLembur_lb1() {
        return lembur_lb1;
    }

    public String getLembur_lb2() {
        return lembur_lb2;
    }

    public String getLembur_l1() {
        return lembur_l1;
    }

    public String getLembur_l2() {
        return lembur_l2;
    }

    public String getLembur_l3() {
        return lembur_l3;
    }

    public String getLembur_s3() {
        return lembur_s3;
    }

    public String getLembur_s3l2() {
        return lembur_s3l2;
    }

    public String getNik() { return nik; }

    public String getBulan() { return bulan; }

    public String getTahun() { return tahun; }

    public String getPath_pdf() { return path_pdf; }

    public int getGaji_egaji() { return gaji_egaji; }

    public int getGaji_etunj_jabtaan() { return gaji_etunj_jabtaan; }

    public int getGaji_cr1_ctunj_transport() { return gaji_cr1_ctunj_transport; }

    public int getGaji_cr2_ctunj_makan() { return gaji_cr2_ctunj_makan; }

    public int getGaji_cr21_ctunj_hadir() { return gaji_cr21_ctunj_hadir; }

    public int getGaji_ril_tunj_lain2() { return gaji_ril_tunj_lain2; }

    public int getGaji_rl_bonus() { return gaji_rl_bonus; }

    public int getGaji_ri_thr() { return gaji_ri_thr; }

    public int getGaji_ho_jaminan_jkkjm() { return gaji_ho_jaminan_jkkjm; }

    public int getGaji_tot_jpk() { return gaji_tot_jpk; }

    public int getGaji_ho_jaminan_jht() { return gaji_ho_jaminan_jht; }

    public int getGaji_jp_rp() { return gaji_jp_rp; }

    /**
     * gaji_rc_total_lembur and lembur_rc_total_lembur are separate fields with separate getters,
     * and the class does not keep them equal.
     */
    public int getGaji_rc_total_lembur() { return gaji_rc_total_lembur; }

    /**
     * Returns the stored field as is and does not recompute it from the gaji_ amounts, so it
     * matches their sum only if the stored data does.
     */
    public int getGaji_jml_penerimaan() { return gaji_jml_penerimaan; }

    public int getPotongan_ri_pot_koperasi() { return potongan_ri_pot_koperasi; }

    public int getPotongan_cr3_cpot_mangkir() { return potongan_cr3_cpot_mangkir; }

    public int getPotongan_epot_spsi() { return potongan_epot_spsi; }

    public int getPotongan_ri_koreksi() { return potongan_ri_koreksi; }

    public int getPotongan_cr30_cpot_uangmakan() { return potongan_cr30_cpot_uangmakan; }

    public int getPotongan_cut_hojaminan_jkkjm() { return potongan_cut_hojaminan_jkkjm; }

    public int getPotongan_cut_tot_jpk_j1j2() { return potongan_cut_tot_jpk_j1j2; }

    public int getPotongan_pot_bpjs_krw() { return potongan_pot_bpjs_krw; }

    public int getPotongan_cut_hojaminan_jht() { return potongan_cut_hojaminan_jht; }

    public int getPotongan_pot_jht_krw() { return potongan_pot_jht_krw; }

    public int getPotongan_cut_jp_rp() { return potongan_cut_jp_rp; }

    public int getPotongan_pot_jw_krw() { return potongan_pot_jw_krw; }

    public int getPotongan_pph21_mo() { return potongan_pph21_mo; }

    /**
     * Like the income total, this is a stored value and not a sum of the potongan_ getters.
     */
    public int getPotongan_jml_potong() { return potongan_jml_potong; }

    public int getLembur_cr6_clembur() { return lembur_cr6_clembur; }

    public int getLembur_cr7_cuang_shift() { return lembur_cr7_cuang_shift; }

    public int getLembur_cr8_cumakan_sft3() { return lembur_cr8_cumakan_sft3; }

    public int getLembur_cr9_ctrans_sft() { return lembur_cr9_ctrans_sft; }

    public int getLembur_cr10_ctrans_lbr() { return lembur_cr10_ctrans_lbr; }

    public int getLembur_r12_cpot_transport_sft2() { return lembur_r12_cpot_transport_sft2; }

    public int getLembur_rc_total_lembur() { return lembur_rc_total_lembur; }

    /**
     * Stored directly, since nothing here subtracts getPotongan_jml_potong from
     * getGaji_jml_penerimaan. The three totals can disagree if they were filled inconsistently.
     */
    public int getPenerimaan_bersih() { return penerimaan_bersih; }

    public String getCreated_by() { return created_by; }

    public String getCreated_date() { return created_date; }

    public String getUpdated_by() { return updated_by; }

    public String getUpdated_date() { return updated_date; }

    /**
     * Unlike the other getters, this one reads the field through an explicit this, which behaves
     * the same. It returns the lembur_cr11_cumakan amount, or 0 when unset.
     */
    public int getLembur_cr11_cumakan(){
        return this.lembur_cr11_cumakan;
    }
}
