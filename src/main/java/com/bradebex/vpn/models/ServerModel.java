package com.bradebex.vpn.models;

/**
 * One OpenVPN server of the bundled list: its name, its .ovpn config (Base64), the address of its
 * flag image and its credentials.
 */
public class ServerModel {
    private String name, config, image_url, user_name, password;

    public ServerModel() {
    }

    public ServerModel(String name, String config, String image_url, String user_name, String password) {
        this.name = name;
        this.config = config;
        this.image_url = image_url;
        this.user_name = user_name;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getConfig() {
        return config;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPassword() {
        return password;
    }
}
