/*
 * Serves a stored course guide XML chosen by organic unit and language request parameters. The
 * obter handler resolves a non-numeric unit to its institution code, builds the expected original
 * file name and streams the first repository entry found under it. When a parameter is blank or
 * nothing matches, it queues a warning, redirects to the home stage and returns null.
 */
package pt.bratevex.alratro.entities.csenet.cursos;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Iterator;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.entities.csenet.cursos.conf.ExportarGuiaCursosConfiguration;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Guia Cursos", service = "CursosService")
public class GuiaCursos extends AbstractALRATROStage {

	@Parameter
	public String idioma;
	
	@Parameter
	public String uo;
	
	
	@OnDocument("obter")
	public IDocumentResponse downloadGuiaCursos() throws Exception{
		DocumentResponseGenericImpl result = null;
		
		// Both parameters are required; a blank one skips the lookup entirely and goes straight to
		// the warning branch.
		if (StringUtils.isNotBlank(uo) && StringUtils.isNotBlank(idioma)) {
			
			String codeOU = uo;
			
			// A non-numeric organic unit is resolved from its short description to its code
			if(codeOU != null && !StringUtils.isNumeric(codeOU)){
				Query<TableInstituic> query = TableInstituic.getDataSetInstance().query();
				query.equalsInsensitive("descInstAbr", codeOU);
				TableInstituic instituic = query.singleValue();
				// With no matching institution the short description itself stays in codeOU and so
				// ends up in the file name.
				if(instituic!= null){
					codeOU = instituic.getCodeInstituic().toString();
				}
			}
			
			// For uo 12 and idioma pt this gives the configured prefix followed by _ou_12_PT.xml;
			// the language is always upper-cased.
			String filename = ExportarGuiaCursosConfiguration.getInstance().getNomeFicheiroGuiaCursosRepositorio() + "_ou_" + codeOU + "_" + idioma.toUpperCase() + ".xml";

			IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
			
			Iterator<DocumentRepositoryEntry> iterator = repositoryManager.getDocumentByOriginalFileName(filename).iterator();

			if(iterator.hasNext()){
				DocumentRepositoryEntry documentRepositoryEntry = iterator.next();
				// Only the first matching entry is used, and the response takes the entry's stored
				// file name rather than the searched name.
				result = new DocumentResponseGenericImpl(documentRepositoryEntry.getFileName(), "application/xml");
				InputStream inputStream = new ByteArrayInputStream(documentRepositoryEntry.getBytes());
				result.setData(inputStream);
			}
			
			if (result == null) {
				this.context.addResultMessage("warn", "Aviso", this.messages.get("ficheiroNaoExiste").replace("{filename}", filename), true, true);
				this.context.redirectTo("difhomestage");
			}
		}
		else{
			this.context.addResultMessage("warn", "Aviso", this.messages.get("parametrosObrigatorios"), true, true);
			this.context.redirectTo("difhomestage");
		}
		
		return result;		
	}	
}
