/*
 * Builds the consent text for a card network by picking a localized string template and filling
 * its %s placeholders, in order, with configuration values. resolve reads the company name,
 * privacy policy URL and deletion instructions from SdkConfig, then routes on FormatOptions to a
 * North America builder, a transaction-stream builder or a language-based default builder. Each
 * builder fills one TemplateText for the main text and separate ones for the privacy and end
 * paragraphs. Each finished sub-text is merged in as a single part, so it takes the next
 * placeholder slot.
 */
package app.step;

import app.callbacks.StringResolver;

import com.zenrera.R;

import app.contract.SdkConfig;
import app.contract.StringSource;
import card.verification.FormatOptions;

public final class ConsentTextFactory implements StringResolver {
    private final SdkConfig regionInfo;
    private final StringSource resources;

    public ConsentTextFactory(SdkConfig sdkConfig, StringSource stringSource) {
        this.regionInfo = sdkConfig;
        this.resources = stringSource;
    }

    @Override
    public String resolve(String cardNetwork, FormatOptions formatOptions) {
        String companyName = this.regionInfo.getCompanyName();
        String privacyPolicyUrl = this.regionInfo.getPrivacyPolicyUrl();
        String deleteInstructions = this.regionInfo.getDeleteInstructions();
        // Without a company name or deletion instructions no consent can be formed, so an empty
        // string is returned. A null privacy policy URL passes through, and TemplateText.addPart
        // then skips it.
        if (companyName == null || deleteInstructions == null) {
            return "";
        }
        // A null formatOptions makes this enum switch throw NullPointerException. Every value
        // other than the two named cases takes the language-based default text.
        switch (formatOptions) {
            case NORTH_AMERICA:
                return buildNorthAmericaText(cardNetwork, companyName, privacyPolicyUrl, deleteInstructions);
            case TRANSACTION_STREAM_PROGRAM:
                return buildTransactionStreamText(cardNetwork, companyName, privacyPolicyUrl, deleteInstructions);
            default:
                return buildConsentText(cardNetwork, companyName, privacyPolicyUrl, deleteInstructions);
        }
    }

    private String buildConsentText(String cardNetwork, String companyName, String privacyPolicyUrl, String deleteInstructions) {
        // The language code comes from a string resource, so it follows whichever resource set the
        // platform resolved. Codes other than fr and sv use the default layout.
        String language = this.resources.getString(R.string.fdl_resolved_language);
        if (language.equals("fr")) {
            return buildFrenchText(cardNetwork, companyName, privacyPolicyUrl, deleteInstructions);
        }
        if (language.equals("sv")) {
            return buildSwedishText(cardNetwork, companyName, privacyPolicyUrl, deleteInstructions);
        }
        return buildDefaultText(cardNetwork, companyName, privacyPolicyUrl, deleteInstructions);
    }

    /**
     * The three default-language builders load the same resource ids, so the order of addPart
     * calls must match the localized template's placeholder order. Here that is the network twice,
     * the company, the built privacy paragraph, then the deletion instructions.
     */
    private String buildDefaultText(String cardNetwork, String companyName, String privacyPolicyUrl, String deleteInstructions) {
        TemplateText templateText = new TemplateText(this.resources.getString(R.string.fdl_default_consent_text));
        // A null network falls back to a generic network name from resources, which keeps the part
        // count fixed.
        if (cardNetwork == null) {
            cardNetwork = this.resources.getString(R.string.fdl_default_card_network);
        }
        templateText.addPart(cardNetwork);
        templateText.addPart(cardNetwork);
        templateText.addPart(companyName);
        TemplateText privacyText = new TemplateText(this.resources.getString(R.string.fdl_default_privacy_text));
        privacyText.addPart(companyName);
        privacyText.addPart(privacyPolicyUrl);
        templateText.merge(privacyText);
        templateText.addPart(deleteInstructions);
        return templateText.build();
    }

    /**
     * The French layout uses the network once, and its privacy paragraph takes company, URL,
     * company.
     */
    private String buildFrenchText(String cardNetwork, String companyName, String privacyPolicyUrl, String deleteInstructions) {
        TemplateText templateText = new TemplateText(this.resources.getString(R.string.fdl_default_consent_text));
        if (cardNetwork == null) {
            cardNetwork = this.resources.getString(R.string.fdl_default_card_network);
        }
        templateText.addPart(cardNetwork);
        templateText.addPart(companyName);
        TemplateText privacyText = new TemplateText(this.resources.getString(R.string.fdl_default_privacy_text));
        privacyText.addPart(companyName);
        privacyText.addPart(privacyPolicyUrl);
        privacyText.addPart(companyName);
        templateText.merge(privacyText);
        templateText.addPart(deleteInstructions);
        return templateText.build();
    }

    private String buildSwedishText(String cardNetwork, String companyName, String privacyPolicyUrl, String deleteInstructions) {
        TemplateText templateText = new TemplateText(this.resources.getString(R.string.fdl_default_consent_text));
        if (cardNetwork == null) {
            cardNetwork = this.resources.getString(R.string.fdl_default_card_network);
        }
        templateText.addPart(cardNetwork);
        templateText.addPart(cardNetwork);
        templateText.addPart(companyName);
        TemplateText privacyText = new TemplateText(this.resources.getString(R.string.fdl_default_privacy_text));
        // The Swedish privacy paragraph repeats the company before the URL, where the default
        // layout has company then URL.
        privacyText.addPart(companyName);
        privacyText.addPart(companyName);
        privacyText.addPart(privacyPolicyUrl);
        templateText.merge(privacyText);
        templateText.addPart(deleteInstructions);
        return templateText.build();
    }

    private String buildNorthAmericaText(String cardNetwork, String companyName, String privacyPolicyUrl, String deleteInstructions) {
        if (this.resources.getString(R.string.fdl_resolved_language).equals("fr")) {
            return buildNorthAmericaFrenchText(cardNetwork, companyName, privacyPolicyUrl, deleteInstructions);
        }
        return buildNorthAmericaEnglishText(cardNetwork, companyName, privacyPolicyUrl, deleteInstructions);
    }

    private String buildNorthAmericaEnglishText(String cardNetwork, String companyName, String privacyPolicyUrl, String deleteInstructions) {
        TemplateText templateText = new TemplateText(this.resources.getString(R.string.fdl_north_america_consent_text));
        if (cardNetwork == null) {
            cardNetwork = this.resources.getString(R.string.fdl_north_america_card_network);
        }
        templateText.addPart(cardNetwork);
        // addPart drops a null program name or terms URL, which shifts the later parts one slot
        // left. With fewer parts than placeholders, build returns an empty string.
        String programName = this.regionInfo.getProgramName();
        templateText.addPart(programName);
        templateText.addPart(companyName);
        templateText.addPart(programName);
        templateText.addPart(companyName);
        templateText.addPart(this.regionInfo.getTermsAndConditionsUrl());
        TemplateText privacyText = new TemplateText(this.resources.getString(R.string.fdl_north_america_privacy_text));
        privacyText.addPart(companyName);
        privacyText.addPart(privacyPolicyUrl);
        templateText.merge(privacyText);
        TemplateText endText = new TemplateText(this.resources.getString(R.string.fdl_north_america_end_text));
        endText.addPart(deleteInstructions);
        templateText.merge(endText);
        return templateText.build();
    }

    private String buildNorthAmericaFrenchText(String cardNetwork, String companyName, String privacyPolicyUrl, String deleteInstructions) {
        TemplateText templateText = new TemplateText(this.resources.getString(R.string.fdl_north_america_consent_text));
        if (cardNetwork == null) {
            cardNetwork = this.resources.getString(R.string.fdl_north_america_card_network);
        }
        templateText.addPart(cardNetwork);
        String programName = this.regionInfo.getProgramName();
        String empty = "";
        // Normalizing a missing program name to the empty string keeps every program-dependent
        // addPart call counted, so those parts stay aligned with the template.
        if (programName == null) {
            programName = empty;
        }
        // French articles depend on whether a program name is configured
        templateText.addPart(programName.equals(empty) ? "à" : "au");
        templateText.addPart(programName.equals(empty) ? "notre " : empty);
        if (!programName.equals(empty)) {
            // The leading space is added only for a real program name. The name stays non-empty
            // afterwards, so the equals check below picks the same branch as the ones above.
            StringBuilder sb = new StringBuilder();
            sb.append(" ");
            sb.append(programName);
            programName = sb.toString();
        }
        templateText.addPart(programName);
        templateText.addPart(companyName);
        // For program "Rewards" the main parts run network, "au", "", " Rewards", company, "le ",
        // " Rewards", terms URL. With no program they become network, "à", "notre ", "", company,
        // "notre ", "", terms URL.
        templateText.addPart(programName.equals(empty) ? "notre " : "le ");
        templateText.addPart(programName);
        templateText.addPart(this.regionInfo.getTermsAndConditionsUrl());
        TemplateText privacyText = new TemplateText(this.resources.getString(R.string.fdl_north_america_privacy_text));
        // The French privacy template takes the URL before the company, the reverse of the English
        // order.
        privacyText.addPart(privacyPolicyUrl);
        privacyText.addPart(companyName);
        templateText.merge(privacyText);
        TemplateText endText = new TemplateText(this.resources.getString(R.string.fdl_north_america_end_text));
        endText.addPart(deleteInstructions);
        templateText.merge(endText);
        return templateText.build();
    }

    private String buildTransactionStreamText(String cardNetwork, String companyName, String privacyPolicyUrl, String deleteInstructions) {
        int consentTextId;
        // The Mastercard variant is chosen from the original cardNetwork, before the null fallback
        // below. Because equals is called on the resource string, a null network simply selects
        // the generic template.
        if (this.resources.getString(R.string.fdl_card_type_mastercard).equals(cardNetwork)) {
            consentTextId = R.string.fdl_transaction_stream_consent_text_mastercard;
        } else {
            consentTextId = R.string.fdl_transaction_stream_consent_text;
        }
        TemplateText templateText = new TemplateText(this.resources.getString(consentTextId));
        if (cardNetwork == null) {
            cardNetwork = this.resources.getString(R.string.fdl_transaction_stream_card_network);
        }
        // The parts are the network, the company twice, the terms URL, the privacy paragraph built
        // from the URL alone, then the deletion instructions.
        templateText.addPart(cardNetwork);
        templateText.addPart(companyName);
        templateText.addPart(companyName);
        templateText.addPart(this.regionInfo.getTermsAndConditionsUrl());
        TemplateText privacyText = new TemplateText(this.resources.getString(R.string.fdl_transaction_stream_privacy_text));
        privacyText.addPart(privacyPolicyUrl);
        templateText.merge(privacyText);
        templateText.addPart(deleteInstructions);
        return templateText.build();
    }
}
