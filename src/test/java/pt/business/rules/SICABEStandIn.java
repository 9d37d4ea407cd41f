/*
 * Imitates the SICABE DadosAcademicos web service for tests. Each operation records its request in
 * pedidos and returns an empty response of its own type, built by answer. When erro is set, every
 * response carries a SicabeErrorMessage with that id and the description "Recusado". Only
 * obterCandidaturasSubmetidas returns data: every application the test put in candidaturas,
 * whatever the request asks, or an empty list while erro is set. Both lists are package-visible,
 * so the test fills and reads them directly.
 */
package pt.business.rules;

import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;

import pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoRequest;
import pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoResponse;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezRequest;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezResponse;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosRequest;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosResponse;
import pt.obderel.schemas.data.sicabe.v1.ArrayOfCandidaturaSubmetida;
import pt.obderel.schemas.data.sicabe.v1.BaseResponse;
import pt.obderel.schemas.data.sicabe.v1.CandidaturaSubmetida;
import pt.obderel.schemas.data.sicabe.v1.ObjectFactory;
import pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasRequest;
import pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse;
import pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaRequest;
import pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse;
import pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoRequest;
import pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse;
import pt.obderel.schemas.data.sicabe.v1.SicabeErrorMessage;
import pt.obderel.schemas.services.sicabe.v1.DadosAcademicos;

/** Stand-in for the outside SICABE server (DadosAcademicos), published by a test: answers from the data the test gives. */
@WebService(serviceName = "DadosAcademicos", portName = "CustomBinding_DadosAcademicos", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1",
        endpointInterface = "pt.obderel.schemas.services.sicabe.v1.DadosAcademicos")
public class SICABEStandIn implements DadosAcademicos {

    /** The applications answered, by school year. */
    final List<CandidaturaSubmetida> candidaturas = new ArrayList<>();
    /** The requests received. */
    final List<Object> pedidos = new ArrayList<>();
    /** When set, every answer carries this error id. */
    String erro;

    /**
     * Every operation goes through here. The request is recorded first, so pedidos keeps all calls
     * in arrival order, refused ones included.
     */
    private <T extends BaseResponse> T answer(Object request, T response) {
        pedidos.add(request);
        SicabeErrorMessage error = null;
        if (erro != null) {
            error = new SicabeErrorMessage();
            error.setErrorId(erro);
            error.setErrorDescription("Recusado");
        }
        // The error element is set on every response. When erro is null, the JAXB element wraps a
        // null message instead of being left out.
        response.setError(new ObjectFactory().createBaseResponseError(error));
        return response;
    }

    public RegistarMatriculaAlunoResponse registarMatriculaAluno(RegistarMatriculaAlunoRequest request) {
        return answer(request, new RegistarMatriculaAlunoResponse());
    }

    public AlterarCursoInsituicaoResponse alterarCursoInsituicao(AlterarCursoInsituicaoRequest request) {
        return answer(request, new AlterarCursoInsituicaoResponse());
    }

    public AlterarDadosAcademicosRestantesCasosResponse alterarDadosAcademicosRestantesCasos(AlterarDadosAcademicosRestantesCasosRequest request) {
        return answer(request, new AlterarDadosAcademicosRestantesCasosResponse());
    }

    public AlterarDadosAcademicosPrimeiraVezResponse alterarDadosAcademicosPrimeiraVez(AlterarDadosAcademicosPrimeiraVezRequest request) {
        return answer(request, new AlterarDadosAcademicosPrimeiraVezResponse());
    }

    public ObterEstadoCandidaturaResponse obterEstadoCandidatura(ObterEstadoCandidaturaRequest request) {
        return answer(request, new ObterEstadoCandidaturaResponse());
    }

    public ObterCandidaturasSubmetidasResponse obterCandidaturasSubmetidas(ObterCandidaturasSubmetidasRequest request) {
        // answer runs before the list is filled, so the request is logged and the error attached
        // even when no application is returned.
        ObterCandidaturasSubmetidasResponse response = answer(request, new ObterCandidaturasSubmetidasResponse());
        // A fresh array is set on each call. With candidaturas empty or erro set, the caller gets
        // an empty list rather than none.
        response.setCandidaturas(new ArrayOfCandidaturaSubmetida());
        for (CandidaturaSubmetida candidatura : candidaturas) {
            // The check sits inside the loop, so with erro set nothing is added. For example, two
            // stored applications and erro set give an empty list that carries the error.
            if (erro == null) {
                response.getCandidaturas().getCandidaturaSubmetida().add(candidatura);
            }
        }
        return response;
    }
}
