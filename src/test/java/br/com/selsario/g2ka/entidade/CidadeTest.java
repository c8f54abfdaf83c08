/*
 * Pins down how Cidade turns an IBGE code into a city and how each city builds its printable URL
 * from four arguments: inscricao, verificacao, nota and prestador CNPJ. Each test covers one URL
 * rule, shown by the arguments it keeps, changes or drops, plus lookup and toString.
 */
package br.com.selsario.g2ka.entidade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.com.selsario.g2ka.util.objetos.Padrao;

import org.junit.jupiter.api.Test;

class CidadeTest {

    @Test
    void valueOfFindsKnownCodeAndGivesNullForUnknown() {
        Cidade recife = Cidade.valueOf(2611606);
        assertEquals(Cidade.RECIFE_PE, recife);
        assertEquals(Padrao.ABRASF2, recife.getPadrao());
        assertEquals("https://nfse.recife.pe.gov.br/contribuinte/notaprint.aspx?", recife.getUrl());
        // An unknown code gives null rather than throwing.
        assertNull(Cidade.valueOf(9999999));
    }

    @Test
    void defaultRuleAppendsInscricaoVerificacaoWithoutHyphensAndNota() {
        // Trace: "AB-CD" loses its hyphen to "ABCD", and the fourth argument "12-3" is dropped.
        // The stored URL already ends in "?", so the query opens as "?&".
        assertEquals("https://nfse.recife.pe.gov.br/contribuinte/notaprint.aspx?&inscricao=123&verificacao=ABCD&nf=45",
                Cidade.RECIFE_PE.getUrlCompleta("123", "AB-CD", "45", "12-3"));
        assertEquals("http://nfse.campinas.sp.gov.br/NotaFiscal/index.php?&inscricao=123&verificacao=ABCD&nf=45",
                Cidade.CAMPINAS.getUrlCompleta("123", "AB-CD", "45", "12-3"));
    }

    @Test
    void secondRuleKeepsVerificacaoAsGivenAndAddsPrestador() {
        // This rule leaves the first argument out and keeps "AB-CD" and "12-3" with their hyphens.
        assertEquals("http://caruaru.ginfes.com.br/birt/frameset?__report=nfe_ginfes.rptdesign"
                + "&cdVerificacao=AB-CD&numNota=45&cnpjPrestador=12-3",
                Cidade.CARUARU_PE.getUrlCompleta("123", "AB-CD", "45", "12-3"));
    }

    @Test
    void itajaiOpensQueryAndTakesCnpjFromFourthArgumentWithoutHyphens() {
        // Here the query opens with a plain "?". The first argument "x" is unused, and the hyphen
        // stays in the key "AB-1".
        assertEquals("https://nfse.itajai.sc.gov.br/jsp/nfs/nfp/externo/consulta.jsp"
                + "?cnpj_cpf=123&numero=77&chave_validacao=AB-1",
                Cidade.ITAJAI.getUrlCompleta("x", "AB-1", "77", "12-3"));
    }

    @Test
    void storedUrlRuleIgnoresArguments() {
        // These cities return their stored URL unchanged, whatever the arguments.
        assertEquals(Cidade.JOAO_PESSOA_PB.getUrl(), Cidade.JOAO_PESSOA_PB.getUrlCompleta("123", "AB-CD", "45", "12-3"));
        assertEquals("", Cidade.BELO_HORIZONTE.getUrlCompleta("123", "AB-CD", "45", "12-3"));
    }

    @Test
    void toStringShowsPadraoText() {
        // Cidade's toString gives the display text of its Padrao, not the constant name.
        assertEquals("Abrasf2", Cidade.RECIFE_PE.toString());
        // Escaped, so the test still fails when the sources are not read as UTF-8.
        assertEquals("Florian\u00f3polis", Padrao.FLORIANOPOLIS.toString());
        assertEquals("Portal P\u00fablico", Padrao.PORTAL_PUBLICO.toString());
    }
}
