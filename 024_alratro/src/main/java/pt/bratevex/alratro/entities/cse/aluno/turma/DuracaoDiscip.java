/*
 * Immutable value pair of a discipline code and a duration code, compared and hashed on both
 * fields so it can act as a map key or set element.
 */
package pt.bratevex.alratro.entities.cse.aluno.turma;

import java.util.Objects;

public class DuracaoDiscip {

    private final Long codeDiscip;

    private final String codeDuracao;

    /**
     * The constructor takes the duration code first and the discipline code second, the reverse of
     * the field order, so callers must pass arguments in this order.
     */
    public DuracaoDiscip(String codeDuracao, Long codeDiscip) {

        super();

        this.codeDiscip = codeDiscip;
        this.codeDuracao = codeDuracao;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // a DuracaoDiscip, even with the same codes.
        if (o == null || getClass() != o.getClass()) return false;
        DuracaoDiscip that = (DuracaoDiscip) o;
        return Objects.equals(codeDiscip, that.codeDiscip)
                && Objects.equals(codeDuracao, that.codeDuracao);
    }

    public Long getCodeDiscip() {

        return codeDiscip;
    }

    public String getCodeDuracao() {

        return codeDuracao;
    }

    @Override
    public int hashCode() {

        return Objects.hash(codeDiscip, codeDuracao);
    }
}
