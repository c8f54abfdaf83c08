/*
 * Holds a separate table of municipalities for printing, pairing each base address with a numeric
 * municipal code and a per-constant getUrlCompleta rule. Callers resolve a constant with
 * valueOf(int) and pass the registration, verification code, note number and provider cnpj. The
 * constant then either returns its base address or hands it to a private builder that appends
 * query parameters. Some rules differ from entidade.Cidade: GOIANIA, ANAPOLIS, TRINDADE and
 * CONTAGEM add the default parameters here, and ITAJAI strips hyphens from a different argument.
 */
package br.com.selsario.g2ka.impressao;

import org.apache.commons.lang3.StringUtils;

public enum CidadeURL {
    /**
     * Default rule, applied to a base ending in '?': inscricao 5, verificacao A-B and nota 8 add
     * &inscricao=5&verificacao=AB&nf=8.
     */
    RECIFE("https://nfse.recife.pe.gov.br/contribuinte/notaprint.aspx?", 2611606) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    /**
     * The provider cnpj takes the place of inscricao, and the three pairs follow the query
     * parameter the base already holds.
     */
    CARUARU("http://caruaru.ginfes.com.br/birt/frameset?__report=nfe_ginfes.rptdesign", 2604106) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlTipo2(cnpjPrestador, verificacao, numNota, getUrl());
        }
    },
    /**
     * Ignores every argument and returns the base address unchanged.
     */
    JOAO_PESSOA("https://sispmjp.joaopessoa.pb.gov.br:8080/nfse/publicas/nfse/NFSe_VisualizarPdfNFSe.jsf", 2507507) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    SAO_PAULO("https://nfe.prefeitura.sp.gov.br/contribuinte/notaprint.aspx?", 3550308) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    CAMPINAS("http://nfse.campinas.sp.gov.br/NotaFiscal/index.php?", 3509502) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    MACEIO("http://maceio.ginfes.com.br/birt/frameset?__report=nfe_ginfes.rptdesign", 2704302) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlTipo2(cnpjPrestador, verificacao, numNota, getUrl());
        }
    },
    RIO_DE_JANEIRO("https://notacarioca.rio.gov.br/nfse.aspx?", 3304557) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    SALVADOR("https://nfse.salvador.ba.gov.br/site/contribuinte/nota/notaprint.aspx?", 2927408) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    GUARULHOS("https://guarulhos.ginfes.com.br", 3518800) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    SIMOESFILHO("http://201.49.29.18/el-nfse0/paginas/sistema/login.jsf", 2930709) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrl();
        }
    },
    MARACANAU("https://maracanau.ginfes.com.br?", 2307650) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    /**
     * The base already holds a query parameter, so the default pairs join it with '&'.
     */
    GOIANIA("http://www2.goiania.go.gov.br/sistemas/saces/asp/saces00000f5.asp?sigla=snfse", 5208707) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    ANAPOLIS("https://www.notaeletronica.com.br/anapolis/login/Login_NFE.aspx?", 5201108) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    TRINDADE("http://trindade.coretecnologia.net.br/dms/dmsresponsavel.html?", 5221403) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    CONTAGEM("http://nfse.contagem.mg.gov.br/nfse/?", 3118601) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
            return getUrlDefault(inscricao, verificacao, numNota, getUrl());
        }
    },
    /**
     * Passes the verification code before the number, matching this file's getUrlItajai parameter
     * order, which differs from the order used by the entidade.Cidade builder.
     */
    ITAJAI("https://nfse.itajai.sc.gov.br/jsp/nfs/nfp/externo/consulta.jsp?", 4208203) {
        @Override
        public String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador) {
        	return getUrlItajai(cnpjPrestador, verificacao, numNota, getUrl());        	
        }
    };

    
    /**
     * Both fields are fixed per constant; url also serves as the text form through toString.
     */
    private final String url;
    private final int codIbge;
    
    CidadeURL(String url, int codIbge) {
        this.url = url;
        this.codIbge = codIbge;
    }
    
    public String getUrl() {
        return url;
    }
    
    /**
     * Returns the base address rather than the constant name, so this text cannot be fed back to
     * Enum.valueOf(String).
     */
    @Override
    public String toString() {
        return url;
    }
    
    public int getCodIbge() {
        return codIbge;
    }
    
    /**
     * Returns the first constant in declaration order with a matching code, or null. Codes here
     * are all distinct, so at most one constant can match.
     */
    public static CidadeURL valueOf(int codIbge) {
        for (CidadeURL cidURL : CidadeURL.values()) {
            if (cidURL.getCodIbge() == codIbge)
                return cidURL;
        }
        return null;
    }
    
    /**
     * Builds the same string as getUrlDefault from the same inputs.
     */
    private static String getUrlTipo1(String inscricao, String verificacao, String numNota, String urlOriginal) {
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
     * Values are appended exactly as given, with no hyphen removal or encoding.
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
            // The returned String already exists when the builder is cleared, so clearing never
            // alters the result.
            if (url != null && url.length() > 0)
                url.delete(0, url.length());
        }
    }
    
    /**
     * A null verificacao comes out of StringUtils.replace as null and is written as the text null.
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
     * The base here ends in '?', so the first pair is added with '&'. Unlike the entidade.Cidade
     * builder, only the verification key loses its hyphens: cnpj 12-3, number 9 and key K-1 give
     * the base followed by &cnpj_cpf=12-3&numero=9&chave_validacao=K1.
     */
    private static String getUrlItajai(String cnpj, String verificacao, String numNota, String urlOriginal) {
        StringBuilder url = null;
        try {
            url = new StringBuilder(urlOriginal);
            url.append("&cnpj_cpf=").append(cnpj);
            url.append("&numero=").append(numNota);
            url.append("&chave_validacao=").append(StringUtils.replace(verificacao, "-", ""));
            return url.toString();
        } finally {
            if (url != null && url.length() > 0)
                url.delete(0, url.length());
        }
    }    
    
    /**
     * Implemented by every constant above; valueOf(int) is the usual way to reach it from a
     * municipal code.
     */
    public abstract String getUrlCompleta(String inscricao, String verificacao, String numNota, String cnpjPrestador);
}
