/*
 * Describes a tool by name, authentication flag and an optional logo drawable id. The public
 * constructor and getToolModelFromRealm both pick R.drawable.mendeley_logo for the exact name
 * mendeley and R.drawable.zotero_logo for zotero, and leave image null for any other name or when
 * withImage is false.
 */
package io.raltanor.stackademia.data.models;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.realm.objects.Tool;

public class ToolModel {

    private String name;
    private Boolean authenticated;
    private Integer image;

    private ToolModel() {

    }

    /**
     * withImage is unboxed, so a null flag throws NullPointerException, as does a null name when
     * withImage is true.
     */
    public ToolModel(String name, Boolean authenticated, Boolean withImage) {
        this.name = name;
        this.authenticated = authenticated;

        if (withImage) {
            if (this.name.equals("mendeley")) {
                this.image = R.drawable.mendeley_logo;
            } else if (this.name.equals("zotero")) {
                this.image = R.drawable.zotero_logo;
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(Boolean authenticated) {
        this.authenticated = authenticated;
    }

    public Integer getImage() {
        return image;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    /**
     * Copies a Realm Tool into a new ToolModel through the private constructor, reading nothing
     * from this instance.
     */
    public ToolModel getToolModelFromRealm(Tool tool, Boolean withImage) {

        ToolModel toolModel = new ToolModel();

        toolModel.setName(tool.getName());
        toolModel.setAuthenticated(tool.getAuthenticated());

        if (withImage) {
            if (tool.getName().equals("mendeley")) {
                toolModel.setImage(R.drawable.mendeley_logo);
            } else if (tool.getName().equals("zotero")) {
                toolModel.setImage(R.drawable.zotero_logo);
            }
        }

        return toolModel;
    }
}
