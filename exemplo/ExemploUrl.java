/*
 * Command-line demo that resolves one IBGE code in two separate enums and prints the URL each
 * builds. A code may be known to one and unknown to the other, so the two lookups and their null
 * checks stay independent.
 */
import br.com.selsario.g2ka.entidade.Cidade;
import br.com.selsario.g2ka.impressao.CidadeURL;

/**
 * Looks an IBGE code up in Cidade and in CidadeURL and prints the URL each one builds.
 * Arguments: codIbge inscricao verificacao numNota cnpjPrestador.
 */
public class ExemploUrl {

    public static void main(String[] args) {
        if (args.length < 5) {
            System.err.println("usage: ExemploUrl codIbge inscricao verificacao numNota cnpjPrestador");
            // Exits with status 2 before any lookup when fewer than five arguments are given.
            System.exit(2);
        }
        // A non-numeric code throws NumberFormatException here and ends the program.
        int codIbge = Integer.parseInt(args[0]);

        Cidade cidade = Cidade.valueOf(codIbge);
        if (cidade == null) {
            System.out.println("Cidade: code " + codIbge + " is unknown");
        } else {
            System.out.println("Cidade: " + cidade.name() + " (" + cidade.getPadrao() + ")");
            // The four remaining arguments go in the order inscricao, verificacao, numNota,
            // cnpjPrestador.
            System.out.println("  " + cidade.getUrlCompleta(args[1], args[2], args[3], args[4]));
        }

        CidadeURL cidadeUrl = CidadeURL.valueOf(codIbge);
        if (cidadeUrl == null) {
            System.out.println("CidadeURL: code " + codIbge + " is unknown");
        } else {
            System.out.println("CidadeURL: " + cidadeUrl.name());
            System.out.println("  " + cidadeUrl.getUrlCompleta(args[1], args[2], args[3], args[4]));
        }
    }
}
