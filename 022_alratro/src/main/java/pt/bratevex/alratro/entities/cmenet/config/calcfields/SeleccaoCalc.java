/*
 * Concrete selection column that adds nothing to AbstractSeleccaoCalc, so grids can instantiate it
 * directly.
 */
package pt.bratevex.alratro.entities.cmenet.config.calcfields;

import java.util.List;

public class SeleccaoCalc extends AbstractSeleccaoCalc {
	
	public SeleccaoCalc(String idFiltro, String campoSel, List<Long>  listaSeleccionados) {
        super(idFiltro, campoSel, listaSeleccionados);
    }
}
