/*
 * Defines a fixed set of constants, each paired with a readable label. toString returns that label
 * instead of the constant name, so printing or concatenating a constant yields text such as "E&L".
 * Enum.valueOf still matches constant names, not labels.
 */
package br.com.selsario.g2ka.util.objetos;

public enum Padrao {

    ABRASF("Abrasf"),
    ABRASF2("Abrasf2"),
    DSF_NET("DsfNet"),
    SIMPLISS("Simpliss"),
    PREFEITURA_MODERNA("Prefeitura Moderna"),
    E_L("E&L"),
    OUTROS("Outros"),
    PRODAM("PRODAM"),
    ASSESSOR_PUBLICO("Assessor Publico"),
    GOIANIA("Goiania"),
    BARUERI("Barueri"),
    FIORILLI("Fiorilli"),
    IPM("IPM"),
    E_GOVERNE("E-Governe"),
    ISSE("Isse"),
    SIMPLES_TEC("SimplesTec"),
    INDAIATUBA_OFFLINE("Indaiatuba(Offline)"),
    GIAP("Giap"),
    SIGISS("Sigiss"),
    NOTA_CONTROL("Nota Control"),
    FLORIANOPOLIS("Florianópolis"),
    SIL_TECNOLOGIA("Sil Tecnologia"),
    OFFLINE("Offline"),
    TINUS("Tinus"),
    INFINITY("Infinity"),
    MEMORY("Memory"),
    BETHA("Betha"),
    GENERATIVA_OFFLINE("Generativa (offline)"),
    SIL_TECNOLOGIA_OFFLINE("Sil Tecnologia (Offline)"),
    PORTAL_PUBLICO("Portal Público"),
    SIAPPA("Siappa"),
    DSF("Dsf"),
    BARUERI_OFFLINE("Barueri(Offline)"),
    FGMAISS_OFFLINE("Fgmaiss (Offline)"),
    ARISS("Ariss"),
    EQUIPLANO("Equiplano"),
    PRESCON("Prescon"),
    E_CAUCAIA("E-Caucaia"),
    PUBLICA("Publica"),
    RJ("Rj"),
    GEISSWEB_OFFLINE("Geissweb(Offline)"),
    THEMA("THEMA"),
    CIAP_OFFLINE("CIAP_OFFLINE"),
    SIGISS_OFFLINE("SIGISS OFFLINE"),
    GOVERNA("GOVERNA"),
    CONSIST("CONSIST"),
    GOVDIGITAL("GOVDIGITAL"),
    GINFES("ginfes"),
    /**
     * ISSNET carries the same label as ABRASF, so both print as "Abrasf" and a label alone cannot
     * tell them apart.
     */
    ISSNET("Abrasf"),
    CETIL("Cetil"),
    PRODATA("Prodata"),
    OSASCO("Osasco"),
    WEBISS2("Webiss2"),
    INTERSOL("Intersol");

    /**
     * Fixed by the constructor for each constant and never reassigned.
     */
    private final String text;

    Padrao(String text) {
        this.text = text;
    }


    /**
     * With this override, only name() still gives the identifier, e.g. E_L rather than "E&L".
     */
    @Override
    public String toString() {
        return this.text;
    }
}
