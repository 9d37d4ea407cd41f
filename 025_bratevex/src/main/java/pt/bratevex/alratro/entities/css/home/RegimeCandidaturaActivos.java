package pt.bratevex.alratro.entities.css.home;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.model.data.css.PeriodosCandidatura;
import pt.bratevex.alratro.model.data.css.TableRegCand;

/**
 * The candidatura regimes (TableRegCand) open to candidates: those for which a candidatura period
 * (PeriodosCandidatura) is defined. The list is read once, when the object is built, and kept for the
 * request that uses it.
 */
public class RegimeCandidaturaActivos {

	/**
	 * Reads the active regimes from the CSS data sets.
	 *
	 * @return a new object with the regimes active now
	 * @throws DataSetException when the data sets cannot be read
	 */
	public static RegimeCandidaturaActivos getInstance() throws DataSetException {
		return new RegimeCandidaturaActivos();
	}

	/** The active regimes, ordered by code */
	private final List<TableRegCand> cacheLista;

	/** The codes of the active regimes, in the order of {@link #cacheLista} */
	private final List<Long> listaCodigoRegimesActivos;

	protected RegimeCandidaturaActivos() throws DataSetException {
		// The LinkedHashSet drops duplicates when several periods name the same regime. Periods
		// with no regime are skipped.
		Set<Long> codigosComPeriodo = new LinkedHashSet<Long>();
		for (PeriodosCandidatura periodo : PeriodosCandidatura.getDataSetInstance().query().asList()) {
			if (periodo.getTableRegCandId() != null) {
				codigosComPeriodo.add(periodo.getTableRegCandId());
			}
		}

		List<TableRegCand> regimes = new ArrayList<TableRegCand>();
		List<Long> codigos = new ArrayList<Long>();
		// With no period at all, the regime query is never run, so an empty IN list never reaches
		// it, and both lists stay empty.
		if (!codigosComPeriodo.isEmpty()) {
			for (TableRegCand regime : TableRegCand.getDataSetInstance().query()
					.in(TableRegCand.Fields.CODEREGCAND, new ArrayList<Long>(codigosComPeriodo))
					.sortBy(TableRegCand.Fields.CODEREGCAND).asList()) {
				regimes.add(regime);
				// Codes are added in the same loop as the regimes, so index i of both lists always
				// names the same regime.
				codigos.add(regime.getCodeRegCand());
			}
		}
		// Both lists are unmodifiable, so callers cannot change what the getters hand out.
		this.cacheLista = Collections.unmodifiableList(regimes);
		this.listaCodigoRegimesActivos = Collections.unmodifiableList(codigos);
	}

	/**
	 * @return the active regimes
	 */
	public List<TableRegCand> getCacheLista() {
		return cacheLista;
	}

	/**
	 * @return the codes of the active regimes, in the same order as {@link #getListaRegimesCandidatura()}
	 */
	public List<Long> getListaCodigoRegimesActivos() {
		return listaCodigoRegimesActivos;
	}

	/**
	 * @return the active regimes
	 */
	public List<TableRegCand> getListaRegimesCandidatura() {
		// This is the same list as getCacheLista.
		return cacheLista;
	}

	/**
	 * @return how many regimes are active
	 */
	public int getTotalRegimesActivos() {
		return cacheLista.size();
	}
}
