/*
 * Lists the document-repository entries that two data tables point to, for the sanity-check
 * reports: batch templates named in TableDocumentos and documents named in CurriculumModelos. Each
 * helper queries its table for rows whose id column is set, fetches each id from the repository
 * manager, and drops any id for which the manager returns null. The public method joins both
 * lists; on any exception it logs the error and returns what it has gathered so far.
 */
package pt.bratevex.alratro.sanitycheck;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.sanitycheck.ISanityCheckBusinessReports;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.documentos.TableDocumentos;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;

public class NetpaSanityCheckBusinessReports implements ISanityCheckBusinessReports {

    @Override
    public List<DocumentRepositoryEntry> getBusinessReportsDocumentRepository() {

        ArrayList<DocumentRepositoryEntry> documentRepositoryEntries = new ArrayList<DocumentRepositoryEntry>();

        DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class);

        // Order matters on failure: if the documentos query throws, the curriculum entries are
        // never read, while a failure in the second helper keeps the entries already added from
        // the first.
        try {
            documentRepositoryEntries.addAll(getDocumentosNetReportEntries());
            documentRepositoryEntries.addAll(getCurriculumModelosReportEntries());
        } catch (Exception e) {
            // Only the exception message is logged, at info level, and the caller still gets a
            // list, which may be empty.
            DIFLogger.getLogger().info(
                    NetpaSanityCheckBusinessReports.class.getSimpleName() + " : " + " Erro a obter os documentos | Exception " + e.getMessage());
        }

        return documentRepositoryEntries;
    }

    /**
     * No report paths are supplied; the returned set is always empty.
     */
    @Override
    public Set<String> getBusinessReportsPaths() {
        Set<String> result = new HashSet<String>();

        return result;
    }

    /**
     * Returns one entry per CurriculumModelos row whose documentId is set and resolves in the
     * repository; for example, three rows with one unknown id yield two entries.
     */
    private ArrayList<DocumentRepositoryEntry> getCurriculumModelosReportEntries() throws Exception {

        ArrayList<DocumentRepositoryEntry> documentRepositoryEntries = new ArrayList<DocumentRepositoryEntry>();
        IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
        ISIGESInstance alratro = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);

        Query<CurriculumModelos> query = alratro.getWEBCSD().getCurriculumModelosDataSet().query();
        query.isNotNull("documentId");

        List<CurriculumModelos> list = query.asList();
        for (CurriculumModelos data : list) {
            DocumentRepositoryEntry documentRepositoryEntry = repositoryManager.getDocument(data.getDocumentId(), false);
            if (documentRepositoryEntry != null) {
                documentRepositoryEntries.add(documentRepositoryEntry);
            }
        }

        return documentRepositoryEntries;
    }

    /**
     * Same pattern over TableDocumentos, keyed by templateGerLote; the repository manager and
     * instance are fetched from the registry on each call rather than kept in fields.
     */
    private ArrayList<DocumentRepositoryEntry> getDocumentosNetReportEntries() throws Exception {

        ArrayList<DocumentRepositoryEntry> documentRepositoryEntries = new ArrayList<DocumentRepositoryEntry>();
        IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
        ISIGESInstance alratro = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);

        Query<TableDocumentos> query = alratro.getDocumentos().getTableDocumentosDataSet().query();
        query.isNotNull("templateGerLote");

        List<TableDocumentos> list = query.asList();
        for (TableDocumentos data : list) {
            DocumentRepositoryEntry documentRepositoryEntry = repositoryManager.getDocument(data.getTemplateGerLote(), false);
            if (documentRepositoryEntry != null) {
                documentRepositoryEntries.add(documentRepositoryEntry);
            }
        }

        return documentRepositoryEntries;
    }

}
