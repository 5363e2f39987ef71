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
    public String resolve(String str, FormatOptions formatOptions) {
        String companyName = this.regionInfo.getCompanyName();
        String privacyPolicyUrl = this.regionInfo.getPrivacyPolicyUrl();
        String deleteInstructions = this.regionInfo.getDeleteInstructions();
        // Only a missing company name or missing delete instructions stop the text here. A null
        // privacy policy URL passes, but TemplateText drops null parts, so the privacy
        // sub-template stays short and merges in as an empty string.
        if (companyName == null || deleteInstructions == null) {
            return "";
        }
        // Any format other than the two named ones falls through to the language-based default
        // text.
        switch (formatOptions) {
            case NORTH_AMERICA:
                return buildNorthAmericaText(str, companyName, privacyPolicyUrl, deleteInstructions);
            case TRANSACTION_STREAM_PROGRAM:
                return buildTransactionStreamText(str, companyName, privacyPolicyUrl, deleteInstructions);
            default:
                return buildConsentText(str, companyName, privacyPolicyUrl, deleteInstructions);
        }
    }

    private String buildConsentText(String str, String str2, String str3, String str4) {
        String string = this.resources.getString(R.string.fdl_resolved_language);
        // Only "fr" and "sv" get their own part order; every other resolved language uses the
        // default order.
        if (string.equals("fr")) {
            return buildFrenchText(str, str2, str3, str4);
        }
        if (string.equals("sv")) {
            return buildSwedishText(str, str2, str3, str4);
        }
        return buildDefaultText(str, str2, str3, str4);
    }

    private String buildDefaultText(String str, String str2, String str3, String str4) {
        TemplateText templateText = new TemplateText(this.resources.getString(R.string.fdl_default_consent_text));
        if (str == null) {
            str = this.resources.getString(R.string.fdl_default_card_network);
        }
        // Each addPart fills the next %s in order, so this sequence must match the placeholder
        // order of the default consent text: network twice, then company name.
        templateText.addPart(str);
        templateText.addPart(str);
        templateText.addPart(str2);
        TemplateText templateText2 = new TemplateText(this.resources.getString(R.string.fdl_default_privacy_text));
        templateText2.addPart(str2);
        templateText2.addPart(str3);
        // The privacy text is built on its own and inserted as one finished part, so it fills a
        // single placeholder of the consent text.
        templateText.merge(templateText2);
        templateText.addPart(str4);
        return templateText.build();
    }

    private String buildFrenchText(String str, String str2, String str3, String str4) {
        TemplateText templateText = new TemplateText(this.resources.getString(R.string.fdl_default_consent_text));
        if (str == null) {
            str = this.resources.getString(R.string.fdl_default_card_network);
        }
        // The French order differs: the network appears once, and the company name goes around the
        // URL in the privacy text.
        templateText.addPart(str);
        templateText.addPart(str2);
        TemplateText templateText2 = new TemplateText(this.resources.getString(R.string.fdl_default_privacy_text));
        templateText2.addPart(str2);
        templateText2.addPart(str3);
        templateText2.addPart(str2);
        templateText.merge(templateText2);
        templateText.addPart(str4);
        return templateText.build();
    }

    private String buildSwedishText(String str, String str2, String str3, String str4) {
        TemplateText templateText = new TemplateText(this.resources.getString(R.string.fdl_default_consent_text));
        if (str == null) {
            str = this.resources.getString(R.string.fdl_default_card_network);
        }
        templateText.addPart(str);
        templateText.addPart(str);
        templateText.addPart(str2);
        TemplateText templateText2 = new TemplateText(this.resources.getString(R.string.fdl_default_privacy_text));
        templateText2.addPart(str2);
        templateText2.addPart(str2);
        templateText2.addPart(str3);
        templateText.merge(templateText2);
        templateText.addPart(str4);
        return templateText.build();
    }

    private String buildNorthAmericaText(String str, String str2, String str3, String str4) {
        if (this.resources.getString(R.string.fdl_resolved_language).equals("fr")) {
            return buildNorthAmericaFrenchText(str, str2, str3, str4);
        }
        return buildNorthAmericaEnglishText(str, str2, str3, str4);
    }

    private String buildNorthAmericaEnglishText(String str, String str2, String str3, String str4) {
        TemplateText templateText = new TemplateText(this.resources.getString(R.string.fdl_north_america_consent_text));
        if (str == null) {
            str = this.resources.getString(R.string.fdl_north_america_card_network);
        }
        templateText.addPart(str);
        // A null program name or terms URL is dropped by addPart, which leaves the consent text
        // short, so build returns an empty string.
        String programName = this.regionInfo.getProgramName();
        templateText.addPart(programName);
        templateText.addPart(str2);
        templateText.addPart(programName);
        templateText.addPart(str2);
        templateText.addPart(this.regionInfo.getTermsAndConditionsUrl());
        TemplateText templateText2 = new TemplateText(this.resources.getString(R.string.fdl_north_america_privacy_text));
        templateText2.addPart(str2);
        templateText2.addPart(str3);
        templateText.merge(templateText2);
        TemplateText templateText3 = new TemplateText(this.resources.getString(R.string.fdl_north_america_end_text));
        templateText3.addPart(str4);
        templateText.merge(templateText3);
        return templateText.build();
    }

    private String buildNorthAmericaFrenchText(String str, String str2, String str3, String str4) {
        TemplateText templateText = new TemplateText(this.resources.getString(R.string.fdl_north_america_consent_text));
        if (str == null) {
            str = this.resources.getString(R.string.fdl_north_america_card_network);
        }
        templateText.addPart(str);
        String programName = this.regionInfo.getProgramName();
        String str5 = "";
        if (programName == null) {
            programName = str5;
        }
        // French articles depend on whether a program name is configured
        templateText.addPart(programName.equals(str5) ? "à" : "au");
        templateText.addPart(programName.equals(str5) ? "notre " : str5);
        // A configured name gets a leading space so it reads after the article just added. An
        // empty name stays empty.
        if (!programName.equals(str5)) {
            StringBuilder sb = new StringBuilder();
            sb.append(" ");
            sb.append(programName);
            programName = sb.toString();
        }
        templateText.addPart(programName);
        templateText.addPart(str2);
        // After the prefix above, the name is empty only when none was configured, so this article
        // choice matches the earlier one.
        templateText.addPart(programName.equals(str5) ? "notre " : "le ");
        templateText.addPart(programName);
        templateText.addPart(this.regionInfo.getTermsAndConditionsUrl());
        TemplateText templateText2 = new TemplateText(this.resources.getString(R.string.fdl_north_america_privacy_text));
        // The French privacy text takes the URL before the company name, the reverse of the
        // English order.
        templateText2.addPart(str3);
        templateText2.addPart(str2);
        templateText.merge(templateText2);
        TemplateText templateText3 = new TemplateText(this.resources.getString(R.string.fdl_north_america_end_text));
        templateText3.addPart(str4);
        templateText.merge(templateText3);
        return templateText.build();
    }

    private String buildTransactionStreamText(String str, String str2, String str3, String str4) {
        int i;
        // The network is compared before the null default is filled in, so a null network always
        // selects the generic template, even though the fallback network name is inserted
        // afterwards.
        if (this.resources.getString(R.string.fdl_card_type_mastercard).equals(str)) {
            i = R.string.fdl_transaction_stream_consent_text_mastercard;
        } else {
            i = R.string.fdl_transaction_stream_consent_text;
        }
        TemplateText templateText = new TemplateText(this.resources.getString(i));
        if (str == null) {
            str = this.resources.getString(R.string.fdl_transaction_stream_card_network);
        }
        templateText.addPart(str);
        templateText.addPart(str2);
        templateText.addPart(str2);
        templateText.addPart(this.regionInfo.getTermsAndConditionsUrl());
        TemplateText templateText2 = new TemplateText(this.resources.getString(R.string.fdl_transaction_stream_privacy_text));
        templateText2.addPart(str3);
        templateText.merge(templateText2);
        templateText.addPart(str4);
        return templateText.build();
    }
}
