/*
 * Groups evaluation data with a growable list of DisciplinaSIE entries. The constructor sets the
 * two Long codes and three strings and creates an empty list, so getDisciplinasSIE returns a
 * non-null list right after construction. descEmolumento, descMoeda, disciplinasComValidacaoWeb,
 * temEmolumento and valorEmolumento start null and are filled only through their setters.
 */
package pt.bratevex.alratro.entities.server.responseobjects.sie;

import java.util.ArrayList;

public class EpocaAvaliacaoSIE {

    /**
     * Boxed Long, so a null code is possible; unboxing it into a long would throw
     * NullPointerException.
     */
    private Long codeAvalia;

    private Long codeGruAva;

    private String descAvalia;

    private String descEmolumento;

    private String descMoeda;

    private String disciplinasComValidacaoWeb;

    /**
     * Typed as ArrayList rather than List, so setDisciplinasSIE accepts only ArrayList instances.
     */
    private ArrayList<DisciplinaSIE> disciplinasSIE;

    private String emolumentoUnicoAnoLectivo;

    private String melhoria;

    private String temEmolumento;

    /**
     * Kept as text, not a number, so any arithmetic needs parsing first.
     */
    private String valorEmolumento;

    /**
     * Takes codeGruAva before codeAvalia, the reverse of the field order; swapping two Long
     * arguments still compiles, e.g. new EpocaAvaliacaoSIE(1L, 2L, ...) sets codeGruAva to 1 and
     * codeAvalia to 2. No no-argument constructor exists, so new EpocaAvaliacaoSIE() does not
     * compile.
     */
    public EpocaAvaliacaoSIE(Long codeGruAva, Long codeAvalia, String descAvalia, String melhoria, String emolumentoUnicoAnoLectivo) {
        this.disciplinasSIE = new ArrayList<DisciplinaSIE>();
        this.codeGruAva = codeGruAva;
        this.codeAvalia = codeAvalia;
        this.descAvalia = descAvalia;
        this.melhoria = melhoria;
        this.emolumentoUnicoAnoLectivo = emolumentoUnicoAnoLectivo;
    }

    public Long getCodeAvalia() {
        return codeAvalia;
    }

    public void setCodeAvalia(Long codeAvalia) {
        this.codeAvalia = codeAvalia;
    }

    public Long getCodeGruAva() {
        return codeGruAva;
    }

    public void setCodeGruAva(Long codeGruAva) {
        this.codeGruAva = codeGruAva;
    }

    public String getDescAvalia() {
        return descAvalia;
    }

    public void setDescAvalia(String descAvalia) {
        this.descAvalia = descAvalia;
    }

    public String getDescEmolumento() {
        return descEmolumento;
    }

    public void setDescEmolumento(String descEmolumento) {
        this.descEmolumento = descEmolumento;
    }

    public String getDescMoeda() {
        return descMoeda;
    }

    public void setDescMoeda(String descMoeda) {
        this.descMoeda = descMoeda;
    }

    public String getDisciplinasComValidacaoWeb() {
        return disciplinasComValidacaoWeb;
    }

    public void setDisciplinasComValidacaoWeb(String disciplinasComValidacaoWeb) {
        this.disciplinasComValidacaoWeb = disciplinasComValidacaoWeb;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object's contents.
     */
    public ArrayList<DisciplinaSIE> getDisciplinasSIE() {
        return disciplinasSIE;
    }

    /**
     * Replaces the list reference, dropping the one the constructor created; passing null makes
     * getDisciplinasSIE return null.
     */
    public void setDisciplinasSIE(ArrayList<DisciplinaSIE> disciplinasSIE) {
        this.disciplinasSIE = disciplinasSIE;
    }

    public String getEmolumentoUnicoAnoLectivo() {
        return emolumentoUnicoAnoLectivo;
    }

    public void setEmolumentoUnicoAnoLectivo(String emolumentoUnicoAnoLectivo) {
        this.emolumentoUnicoAnoLectivo = emolumentoUnicoAnoLectivo;
    }

    public String getMelhoria() {
        return melhoria;
    }

    public void setMelhoria(String melhoria) {
        this.melhoria = melhoria;
    }

    public String getTemEmolumento() {
        return temEmolumento;
    }

    public void setTemEmolumento(String temEmolumento) {
        this.temEmolumento = temEmolumento;
    }

    public String getValorEmolumento() {
        return valorEmolumento;
    }

    public void setValorEmolumento(String valorEmolumento) {
        this.valorEmolumento = valorEmolumento;
    }

}
