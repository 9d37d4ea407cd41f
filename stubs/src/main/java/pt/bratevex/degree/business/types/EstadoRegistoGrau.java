/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.business.types): the states of a degree registration request (ids of DEGREE.T_ESTADO_REGISTO_GRAU). */
package pt.bratevex.degree.business.types;

public enum EstadoRegistoGrau {

	PENDENTE(1L), FINALIZADO(2L), CANCELADO(3L), INVALIDO(4L);

	private Long id;

	private EstadoRegistoGrau(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}
}
