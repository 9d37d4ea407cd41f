/*
 * Holds what the Multibanco references form shows. The constructor copies the student's code and
 * name out of AlunoData and drains the item iterator into its own list, and ReferenciasMBPDFHome
 * later reads the getters to fill the form.
 */
package model.sia.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.cse.dao.AlunoData;
import model.cxa.ItemContaCorrenteData;

/**
 * The Multibanco references a student has to pay: the student, school year, course, branch and
 * school, and the items of the account with their references.
 */
public class ReferenciasMBData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String cdAluno, nome, lectivo, cdRamo, dsRamo, cdCurso, dsCurso, nomeInstituicao;

	private final List<ItemContaCorrenteData> items = new ArrayList<ItemContaCorrenteData>();

	/**
	 * aluno must not be null, since its getters are called at once. The other strings may be null
	 * and are stored as given.
	 */
	public ReferenciasMBData(AlunoData aluno, String lectivo, String cdRamo, String dsRamo, String cdCurso, String dsCurso, String nomeInstituicao,
			Iterator<ItemContaCorrenteData> items) {
		this.cdAluno = aluno.getCdAluno();
		this.nome = aluno.getNome();
		this.lectivo = lectivo;
		this.cdRamo = cdRamo;
		this.dsRamo = dsRamo;
		this.cdCurso = cdCurso;
		this.dsCurso = dsCurso;
		this.nomeInstituicao = nomeInstituicao;
		// The iterator is read to its end, so the caller cannot walk it again. Items keep the
		// order it yields, and that order becomes their 1, 2, ... numbering on the form.
		while (items.hasNext())
			this.items.add(items.next());
	}

	public String getCdAluno() { return cdAluno; }
	public String getNome() { return nome; }
	public String getLectivo() { return lectivo; }
	public String getCdRamo() { return cdRamo; }
	public String getDsRamo() { return dsRamo; }
	public String getCdCurso() { return cdCurso; }
	public String getDsCurso() { return dsCurso; }
	public String getNomeInstituicao() { return nomeInstituicao; }
	/**
	 * Returns the field itself, not a copy.
	 */
	public List<ItemContaCorrenteData> getItems() { return items; }
}
