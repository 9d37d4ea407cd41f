/*
 * Registers the CSD Net application with two management groups and, at its init stage, seeds the
 * curriculum model table when it is empty. Each seeded model reads a report template from the
 * classpath and stores its bytes as a new entry in the document repository. It then inserts a
 * CurriculumModelos row that points to that entry by id and carries a section configuration
 * string.
 */
package pt.bratevex.alratro.entities.csdnet;

import java.io.IOException;
import java.util.Date;

import org.apache.commons.io.IOUtils;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.templates.TemplateUtils;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.utils.reporting.ReportExportFormat;

/**
 * Entry point for the CSDnet.
 *
 */
@Groups(value = { @Group(groupName = "gestao_outras_actividades_nao_lectivas",
						 fullName = "Gestão outras actividades não lectivas"),
				  @Group(groupName = "gestao_distribuicao_servico_docente",
						 fullName = "Gestão Distribuição Serviço Docente") })
@ApplicationDefinition(id = "csdnet", name = "CSD Net", provider = "bratevex")
@Registrable
public class CSDnetApplication  {
	
	// Creates one curriculum model in two steps. The template is saved to the document repository
	// first because the row built afterwards needs the id that the repository assigns. Exceptions
	// from reading the template, storing the document or inserting the row all propagate to the
	// caller.
	private void addModeloCurriculo(String name, String template, String areasConfig) throws IOException, DocumentRepositoryException, DataSetException{

		@SuppressWarnings("resource")
		IDataSet<CurriculumModelos> ds = new ALRATRODirectoryImpl(null).getWEBCSD().getCurriculumModelosDataSet();
		IDocumentRepositoryManager docRepositoryManager = DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
		DocumentRepositoryEntry document = new DocumentRepositoryEntry();
		document.setCreationDate(new Date());
		document.setCreatorID("CSDnet");
		document.setFileName(template);
		document.setMimeType(ReportExportFormat.PDF.toString());
		// Reads the whole template stream into memory, and the template path itself is used as the
		// stored file name.
		document.setBytes(IOUtils.toByteArray(TemplateUtils.getTemplateStream(template)));
		// The entry returned by addDocument replaces the one built above, because its id is read
		// when the model row is filled in.
		document = docRepositoryManager.addDocument(document);
		
		CurriculumModelos modelo = new CurriculumModelos();
		modelo.setDescricao(name);
		modelo.setDocumentId(document.getId());
		modelo.setAreasConfig(areasConfig);
		
		// Runs only after the document has been stored, since the row links to it through the
		// document id.
		ds.insert(modelo);

	}
	
	
	@Init
	public void init() throws DataSetException, DocumentRepositoryException, IOException {

		@SuppressWarnings("resource")
        IDataSet<CurriculumModelos> ds = new ALRATRODirectoryImpl(null).getWEBCSD().getCurriculumModelosDataSet();
        
		// Seeding happens only while the table holds no rows at all. Once any model exists nothing
		// is added, so a deleted model is not recreated on the next start.
		if (ds.query().count() == 0) {
			//Criar os 3 modelos de curriculum existentes
	        addModeloCurriculo("Curriculum Completo", "templates/CurriculumCompleto.jrxml", "dadospessoais=Dados pessoais,grausacademicos=Graus académicos,vinculosprofissionais=Vínculos profissionais," +
	        		"atividadesdeensino=Atividades de Ensino,regencia=Regência,cargosgestao=Cargos de Gestão,producoescientificas=Produções Científicas,producoesartisticas=Produções Artísticas,producoestecnicas=Produções Técnicas");
	        // areasConfig is a comma-separated list of key=label pairs. This summary model has
	        // five sections, including posicaoatual, which the complete model lacks.
	        addModeloCurriculo("Curriculum Resumido", "templates/CurriculumResumido.jrxml", "dadospessoais=Dados pessoais,grausacademicos=Graus académicos,posicaoatual=Posição Atual,vinculosprofissionais=Vínculos profissionais,cargosgestao=Cargos de Gestão");
	        // The A3ES model has the same nine sections as the complete model and differs only in
	        // name and template.
	        addModeloCurriculo("Curriculum A3ES", "templates/CurriculumA3ES.jrxml", "dadospessoais=Dados pessoais,grausacademicos=Graus académicos,vinculosprofissionais=Vínculos profissionais," +
	        		"atividadesdeensino=Atividades de Ensino,regencia=Regência,cargosgestao=Cargos de Gestão,producoescientificas=Produções Científicas,producoesartisticas=Produções Artísticas,producoestecnicas=Produções Técnicas");

		}
		
	}

}
