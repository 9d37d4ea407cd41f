package tasks.sianet.baselogic;

/**
 * Instances sort by curricular year, then duration code, then course name; subclasses supply the
 * three keys.
 */
public abstract class ComparableInscricaoObject implements Comparable<ComparableInscricaoObject> {

    public abstract String getDsDisciplina();

    public abstract String getCdDuracao();

    public abstract String getAnoSemestreCurricular();

    /**
     *
     * Método que compara a cadeia de chaves que define uma ordenação sequencial (ano, duracao, disciplina). Devolve:
     * valor negativo: se (ano, duracao, disciplina) de this < (ano, duracao, disciplina) de o
     * valor positivo: se (ano, duracao, disciplina) de this > (ano, duracao, disciplina) de o
     * 0 : se (ano, duracao, disciplina) de this == (ano, duracao, disciplina) de o
     * A disciplina é comparada sem distinção entre maiúsculas e minúsculas.
     *
     */
    @Override
    public int compareTo(ComparableInscricaoObject o) {
        // Year and duration compare as plain strings, so "10" sorts before "2". None of the three
        // getters may return null, or compareTo throws NullPointerException.
        int compAno = this.getAnoSemestreCurricular().compareTo(o.getAnoSemestreCurricular());
        if (compAno == 0) {
            int compDuracao = this.getCdDuracao().compareTo(o.getCdDuracao());
            if (compDuracao == 0)
                return this.getDsDisciplina().toLowerCase().compareTo(o.getDsDisciplina().toLowerCase());
            else
                return compDuracao;
        } else
            return compAno;
    }


}
