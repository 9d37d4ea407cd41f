/*
 * Enumerates the tables offered for RAIDES mappings. Each constant pairs a display label with the
 * bean class whose dataset holds that table's rows. getDataset instantiates the bean class by
 * reflection and returns its dataset, cast to IBeanAttributes so that callers can treat every
 * table's rows alike.
 */
package pt.bratevex.alratro.entities.raides.configuracoes;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.alratro.model.data.cse.TableAreaEstudo;
import pt.bratevex.alratro.model.data.cse.TableInstBolsa;
import pt.bratevex.alratro.model.data.cse.TableProgMobilidade;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse.TableRegimeFreq;
import pt.bratevex.alratro.model.data.cse.TableSitProf;
import pt.bratevex.alratro.model.data.cse.TableSitbolsa;
import pt.bratevex.alratro.model.data.alratro.TableEstCivil;
import pt.bratevex.alratro.model.data.alratro.TableGrupoProf;
import pt.bratevex.alratro.model.data.alratro.TableHabilitacoes;
import pt.bratevex.alratro.model.data.alratro.TableIngress;
import pt.bratevex.alratro.model.data.alratro.TableNatural;
import pt.bratevex.alratro.model.data.alratro.TableTiposId;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * Lista de tabelas do RAIDES para mapeamentos
 */
public enum MapeamentosTableName
{
    // @formatter:off
	TBEST_CIVIL			("Estados civis", 			TableEstCivil.class),
	TBINGRESS			("Formas Ingresso", 		TableIngress.class),
	TBGRUPO_PROF		("Grupos Profissionais", 	TableGrupoProf.class),
	TBREGIME_FREQ		("Regimes de frequência",	TableRegimeFreq.class),
	TBSIT_PROF			("Situações Profissionais",	TableSitProf.class),
	TBTIPOS_ID			("Tipos Identificação",		TableTiposId.class),
	TBPROG_MOBILIDADE	("Programas Mobilidade",	TableProgMobilidade.class),
	TBHABILITACOES		("Graus Habilitação",		TableHabilitacoes.class),
	TBSITBOLSA			("Situações Bolsa",			TableSitbolsa.class),
	TBINST_BOLSA		("Instituições Bolsa",		TableInstBolsa.class),
	TBQUALITA			("Notas Qualitativas",		TableQualita.class),
	TBAREA_ESTUDO   	("Àreas Estudo",         	TableAreaEstudo.class),
	/**
	 * This shares TableHabilitacoes with TBHABILITACOES, so two constants give the same dataset
	 * type under different labels.
	 */
	GRAUS_HAB_P_RAIDES	("Graus de habilitação anterior",TableHabilitacoes.class),
	CONCELHOS  		    ("Concelhos",         		TableNatural.class)
	;
	// @formatter:on

    private final Class<? extends IBeanAttributesDataSet<?>> beanClass;
    
    /**
     * Holds the display label, not the constant's identifier.
     */
    private String name;

    private MapeamentosTableName(String name, Class<? extends IBeanAttributesDataSet<?>> beanClass) {
		this.name = name;
		this.beanClass = beanClass;
	}
    
    /**
     * Each call creates a new bean, which needs an accessible no-argument constructor; otherwise
     * the reflective exceptions are thrown to the caller. The cast is unchecked.
     */
    public IDataSet<IBeanAttributes> getDataset() throws InstantiationException, IllegalAccessException {
    	return (IDataSet<IBeanAttributes>) beanClass.newInstance().getDataSet();
    }

	/**
	 * Returns the label, such as "Estados civis", whereas Enum.name() would return "TBEST_CIVIL".
	 */
	public String getName() {
		return name;
	}

}
