/*
 * Lists the municipalities the program handles and pairs each with a Padrao, a numeric municipal
 * code and a base address. Each constant overrides getUrlCompleta in one of two ways. It either
 * returns its base address unchanged, or it passes the address and the caller's values to one of
 * the private builders, which append query parameters. Callers resolve a constant from its code
 * with valueOf(int) and then ask it for the address. The constants share no mutable state: every
 * builder works on its own local StringBuilder.
 */
package br.com.selsario.g2ka.entidade;

import br.com.selsario.g2ka.util.objetos.Padrao;

import org.apache.commons.lang3.StringUtils;

public enum Cidade {
    /**
     * Constants whose getUrlCompleta just returns getUrl() ignore all four arguments and hand back
     * the stored base address. Several constants are built with an empty address, so for them the
     * result is that empty value.
     */
    JOAO_PESSOA_PB(Padrao.ABRASF2, 2507507, "https://sispmjp.joaopessoa.pb.gov.br:8080/nfse/publicas/nfse/NFSe_VisualizarPdfNFSe.jsf") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    /**
     * getUrlDefault receives a base that ends in '?', and the pairs follow it. For inscricao 123,
     * verificacao AB-12 and nota 45 it returns the base followed by
     * &inscricao=123&verificacao=AB12&nf=45.
     */
    RECIFE_PE(Padrao.ABRASF2, 2611606, "https://nfse.recife.pe.gov.br/contribuinte/notaprint.aspx?") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    BELO_HORIZONTE(Padrao.ABRASF2, 3106200, "") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    BELEM_PA(Padrao.DSF, 1501402, "") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    GOIANIA_GO(Padrao.GOIANIA, 5208707, "http://www2.goiania.go.gov.br/sistemas/saces/asp/saces00000f5.asp?sigla=snfse") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    OLINDA_PE(Padrao.TINUS, 2609600, "") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    CAMPO_GRANDE_MS(Padrao.DSF, 5002704, "") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    SOROCABA_SP(Padrao.DSF, 3552205, "") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    SAO_PAULO(Padrao.PRODAM, 3550308, "https://nfe.prefeitura.sp.gov.br/contribuinte/notaprint.aspx?") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    /**
     * getUrlTipo2 receives the provider's cnpj in place of inscricao. The base already carries a
     * query parameter, so the three added pairs join it with '&', and the verification code is
     * kept exactly as given.
     */
    CARUARU_PE(Padrao.GINFES, 2604106, "http://caruaru.ginfes.com.br/birt/frameset?__report=nfe_ginfes.rptdesign") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlTipo2(cnpjPrestador, verificacao, numNota, getUrl());
        }
    },
    JUAZEIRO_DO_NORTE(Padrao.ABRASF2, 2307304, "") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    CAMPINAS(Padrao.DSF_NET, 3509502, "http://nfse.campinas.sp.gov.br/NotaFiscal/index.php?") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    MACEIO(Padrao.GINFES, 2704302, "http://maceio.ginfes.com.br/birt/frameset?__report=nfe_ginfes.rptdesign") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlTipo2(cnpjPrestador, verificacao, numNota, getUrl());
        }
    },
    RIO_DE_JANEIRO(Padrao.RJ, 3304557, "https://notacarioca.rio.gov.br/nfse.aspx?") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    SALVADOR_BA(Padrao.ABRASF2, 2927408, "https://nfse.salvador.ba.gov.br/site/contribuinte/nota/notaprint.aspx?") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    GUARULHOS(Padrao.GINFES, 3518800, "https://guarulhos.ginfes.com.br") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    SIMOESFILHO(Padrao.WEBISS2, 2930709, "http://201.49.29.18/el-nfse0/paginas/sistema/login.jsf") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    MARACANAU(Padrao.GINFES, 2307650, "https://maracanau.ginfes.com.br?") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    ANAPOLIS(Padrao.ISSNET, 5201108, "https://www.notaeletronica.com.br/anapolis/login/Login_NFE.aspx") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    TRINDADE(Padrao.ABRASF2, 5221403, "http://trindade.coretecnologia.net.br/dms/dmsresponsavel.html") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    CONTAGEM(Padrao.CETIL, 3118601, "http://nfse.contagem.mg.gov.br/nfse/") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    CABO_SANTO_AGOSTINHO(Padrao.TINUS, 2602902, "") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },    
    /**
     * Arguments are reordered to match getUrlItajai's (cnpj, number, verification) parameter
     * order. The base has no '?', and that builder supplies it itself.
     */
    ITAJAI(Padrao.PUBLICA, 4208203, "https://nfse.itajai.sc.gov.br/jsp/nfs/nfp/externo/consulta.jsp") {
    	@Override
    	public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
    		return getUrlItajai(cnpjPrestador, numNota, verificacao, getUrl());
    	}
    },
    OSASCO(Padrao.OSASCO, 3534401, "https://nfe.osasco.sp.gov.br/IssWeb/Areas/NFe/Prestador/AutenticarNotasERecibos.aspx") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },    
    PETROLINA_PE(Padrao.INTERSOL, 2611101, "") {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    };

    /**
     * Set once per constant and never reassigned; padrao also provides the text form of the
     * constant through toString.
     */
    private final Padrao padrao;
    /**
     * Lookup key for valueOf(int); every constant here has a distinct value, so at most one
     * constant can match.
     */
    private final int codIbge;
    private final String url;
    
    Cidade(Padrao padrao, int codIbge, String url) {
        this.padrao = padrao;
        this.codIbge = codIbge;
        this.url = url;
    }
    
    /**
     * Returns the standard's text rather than the constant name, so cities sharing a Padrao print
     * identically, and this text cannot be passed back to Enum.valueOf(String).
     */
    @Override
    public String toString() {
        return padrao.toString();
    }
    
    public String getUrl() {
        return url;
    }
    
    public Padrao getPadrao() {
        return padrao;
    }
    
    public int getCodIbge() {
        return codIbge;
    }
    
    /**
     * Scans values() in declaration order and returns the first constant whose code matches, or
     * null when none does. For example, valueOf(0) returns null, so callers must check the result
     * before calling getUrlCompleta.
     */
    public static Cidade valueOf(int codIbge) {
        for (Cidade cid : Cidade.values()) {
            if (cid.getCodIbge() == codIbge)
                return cid;
        }
        return null;
    }
    
    /**
     * Produces the same string as getUrlDefault from the same inputs.
     */
    private static String getUrlTipo1(String inscricao, String verificacao, String numNota, String urlOriginal) {
        StringBuilder url = null;
        try {
            url = new StringBuilder(urlOriginal);
            url.append("&inscricao=").append(inscricao);
            // StringUtils.replace returns null for a null verificacao, and StringBuilder appends
            // that as the text null; otherwise hyphens are dropped, so AB-12-C becomes AB12C.
            url.append("&verificacao=").append(StringUtils.replace(verificacao, "-", ""));
            url.append("&nf=").append(numNota);
            
            return url.toString();
        } finally {
            // Clearing runs after toString has already produced the returned String, so it never
            // changes the result. The null check covers a constructor failure that leaves url
            // unset, and the length check skips deleting from an empty builder.
            if (url != null && url.length() > 0)
                url.delete(0, url.length());
        }
    }
    
    /**
     * Appends the verification code, note number and provider cnpj as extra '&' pairs, with no
     * hyphen removal and no encoding of any value.
     */
    private static String getUrlTipo2(String cnpjPrestador, String verificacao, String numNota, String urlOriginal) {
        StringBuilder url = null;
        try {
            url = new StringBuilder(urlOriginal);
            url.append("&cdVerificacao=").append(verificacao);
            url.append("&numNota=").append(numNota);
            url.append("&cnpjPrestador=").append(cnpjPrestador);
            return url.toString();
        } finally {
            if (url != null && url.length() > 0)
                url.delete(0, url.length());
        }
    }
    
    /**
     * Appends inscricao, the hyphen-free verification code and the note number, each preceded by
     * '&'. The base is expected to end in '?' or to already hold a query.
     */
    private static String getUrlDefault(String inscricao, String verificacao, String numNota, String urlOriginal) {
        StringBuilder url = null;
        try {
            url = new StringBuilder(urlOriginal);
            url.append("&inscricao=").append(inscricao);
            url.append("&verificacao=").append(StringUtils.replace(verificacao, "-", ""));
            url.append("&nf=").append(numNota);
            return url.toString();
        } finally {
            if (url != null && url.length() > 0)
                url.delete(0, url.length());
        }
    }
    
    /**
     * Opens the query itself with '?', so the base must not already contain one. Only cnpj_cpf
     * loses its hyphens: cnpj 12-3, number 9 and key K-1 give the base followed by
     * ?cnpj_cpf=123&numero=9&chave_validacao=K-1.
     */
    private static String getUrlItajai(String cnpj_cpf, String numero, String chave_validacao, String urlOriginal) {
        StringBuilder url = null;
        try {
            url = new StringBuilder(urlOriginal);
            url.append("?cnpj_cpf=").append(StringUtils.replace(cnpj_cpf, "-", ""));
            url.append("&numero=").append(numero);
            url.append("&chave_validacao=").append(chave_validacao);
            return url.toString();
        } finally {
            if (url != null && url.length() > 0)
                url.delete(0, url.length());
        }
    }
    
    /**
     * Each constant supplies its own body. Arguments a constant does not use are ignored, and null
     * values that reach a builder are written as the text null.
     */
    public abstract String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador);
}
