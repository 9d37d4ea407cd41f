/*
 * Checks that a fixed set of groups exists in the identity manager, and that some of them sit
 * under an expected parent. Every annotated test passes a group name and a parent id, or null, to
 * testGroup. A missing group or a wrong parent gives WARNING rather than FAILED. Only an
 * IdentityManagerException from the lookup gives FAILED. A single identity manager, resolved from
 * the IoC registry at construction, is shared by all tests.
 */
package pt.bratevex.alratro.entities.sanitycheck.tests.ldap.netpa;

import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.sanitycheck.AbstractSanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.TestResult;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckDependency;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckTest;

@SanityCheckDependency("LDAPConfigurationsDIF1,LDAPConfigurationsDIF2")
public class CheckNetpaBusinessGroups extends AbstractSanityCheckTestSuite {

	private final IIdentityManager identityManager;

	public CheckNetpaBusinessGroups() {
		super();
		// Resolved once per instance. Every group lookup in this class goes through it.
		this.identityManager = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
	}

	/**
	 * Verify if the group and the father are set properly in Back Office.
	 */
	protected TestResult testGroup(String groupName, String parentGroup) {
		TestResult testResult;
		try {
			IDIFGroup group = identityManager.getGroup(groupName);
			// A group that is not found stops the check here, so its parent is never compared.
			if (group == null) {
				testResult = new TestResult(ExecutionResult.WARNING);
				testResult.setErrorMessage("WARNING: The group \"" + groupName + "\" is not configured correctly. "
					+ "This notice does not prevent the execution of NetPA, but some features may not be available or work properly!");
			} else if (parentGroup != null) {
				// The stored parent id must equal the expected name exactly. For example, "alumni"
				// passes only if its parent id is "alunos"; any other id gives a warning that
				// names the expected parent.
				if (!group.getParentGroupID().equals(parentGroup)) {
					testResult = new TestResult(ExecutionResult.WARNING);
					testResult.setErrorMessage("WARNING: The group \"" + groupName + "\" is not configured correctly. "
						+ "The parent group should be \"" + parentGroup + "\". "
						+ "This notice does not prevent the execution of NetPA, but some features may not be available or work properly!");
				} else {
					testResult = new TestResult(ExecutionResult.PASSED);
				}
			} else {
					testResult = new TestResult(ExecutionResult.PASSED);
			}
		} catch (IdentityManagerException e) {
			testResult = new TestResult(ExecutionResult.FAILED);
			// The message is the exception's text followed directly by the string form of its
			// cause, with no separator.
			testResult.setErrorMessage(e.getMessage() + e.getCause());
		}
		return testResult;
	}

	@SanityCheckTest
	public TestResult testGroupAlumin() {
		// Each test only fixes the name and parent pair. "certificacao_documentos" and
		// "supervisao_documentos" both expect the parent "execucao_pedidos_documentos", and that
		// parent is itself checked for existence alone.
		return testGroup("alumni", "alunos");
	}

	@SanityCheckTest
	public TestResult testGroupAlunoLeccionamento() {
		return testGroup("alunosLeccionamento", "alunos");
	}

	@SanityCheckTest
	public TestResult testGroupDOCNetCertificacaoDocumentos() {
		return testGroup("certificacao_documentos", "execucao_pedidos_documentos");
	}
	
	@SanityCheckTest
	public TestResult testGroupDOCNetConfiguracaoRequerimentos() {
		return testGroup("configuracao_requerimentos", null);
	}

	@SanityCheckTest
	public TestResult testGroupDOCNetGestaoRequerimentos() {
		return testGroup("gestao_requerimentos", null);
	}

	@SanityCheckTest
	public TestResult testGroupDOCNetPedidosDocumentos() {
		return testGroup("execucao_pedidos_documentos", null);
	}
	@SanityCheckTest
	public TestResult testGroupDOCNetSupervisaoDocumentos() {
		return testGroup("supervisao_documentos", "execucao_pedidos_documentos");
	}

	@SanityCheckTest
	public TestResult testGroupSMDAdministrativos() {
		// The two remaining tests pass a null parent, so they check only that each group exists.
		return testGroup("smdAdministrativos", null);
	}

	@SanityCheckTest
	public TestResult testGroupSMDGestaoSumarios() {
		return testGroup("gestaoSumarios", null);
	}

}
