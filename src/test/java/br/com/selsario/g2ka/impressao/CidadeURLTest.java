/*
 * Pins down the URL rules of CidadeURL, which covers only some of the codes Cidade knows. Its
 * lookup, report and default rules give the same strings as Cidade for the same cities. Its Itajai
 * rule differs: it keeps the hyphens in the CNPJ and strips them from the key.
 */
package br.com.selsario.g2ka.impressao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class CidadeURLTest {

    @Test
    void valueOfFindsKnownCodeAndGivesNullForCodeOutsideSubset() {
        assertEquals(CidadeURL.RECIFE, CidadeURL.valueOf(2611606));
        // Belo Horizonte is known to Cidade but not to this enum.
        assertNull(CidadeURL.valueOf(3106200));
    }

    @Test
    void urlRules() {
        assertEquals("https://nfse.recife.pe.gov.br/contribuinte/notaprint.aspx?&inscricao=123&verificacao=ABCD&nf=45",
                CidadeURL.RECIFE.getUrlCompleta("123", "AB-CD", "45", "12-3"));
        assertEquals("http://maceio.ginfes.com.br/birt/frameset?__report=nfe_ginfes.rptdesign"
                + "&cdVerificacao=AB-CD&numNota=45&cnpjPrestador=12-3",
                CidadeURL.MACEIO.getUrlCompleta("123", "AB-CD", "45", "12-3"));
        // Guarulhos returns its bare host and adds no query at all.
        assertEquals("https://guarulhos.ginfes.com.br", CidadeURL.GUARULHOS.getUrlCompleta("123", "AB-CD", "45", "12-3"));
    }

    @Test
    void defaultRuleOpensQueryAfterPagesAndHosts() {
        // Every default-rule city expects this same suffix, built from "123", "AB-CD" without its
        // hyphen, and "45". The CNPJ is not used.
        String query = "&inscricao=123&verificacao=ABCD&nf=45";
        assertEquals("http://nfse.campinas.sp.gov.br/NotaFiscal/index.php?" + query,
                CidadeURL.CAMPINAS.getUrlCompleta("123", "AB-CD", "45", "12-3"));
        // A "?" is added even when the stored URL is only a host, a page or a path ending in "/".
        assertEquals("https://maracanau.ginfes.com.br?" + query, CidadeURL.MARACANAU.getUrlCompleta("123", "AB-CD", "45", "12-3"));
        assertEquals("https://www.notaeletronica.com.br/anapolis/login/Login_NFE.aspx?" + query,
                CidadeURL.ANAPOLIS.getUrlCompleta("123", "AB-CD", "45", "12-3"));
        assertEquals("http://trindade.coretecnologia.net.br/dms/dmsresponsavel.html?" + query,
                CidadeURL.TRINDADE.getUrlCompleta("123", "AB-CD", "45", "12-3"));
        assertEquals("http://nfse.contagem.mg.gov.br/nfse/?" + query, CidadeURL.CONTAGEM.getUrlCompleta("123", "AB-CD", "45", "12-3"));
    }

    @Test
    void itajaiKeepsCnpjAsGivenAndStripsHyphensFromKey() {
        // The query opens as "?&" here, while Cidade.ITAJAI opens it with a plain "?".
        assertEquals("https://nfse.itajai.sc.gov.br/jsp/nfs/nfp/externo/consulta.jsp?"
                + "&cnpj_cpf=12-3&numero=77&chave_validacao=AB1",
                CidadeURL.ITAJAI.getUrlCompleta("x", "AB-1", "77", "12-3"));
    }
}
