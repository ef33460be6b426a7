CREATE TABLE IF NOT EXISTS t_mail (
    n_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    c_mail VARCHAR(255),
    c_password VARCHAR(255),
    c_user_account VARCHAR(255),
    n_mail_server_id BIGINT,
    c_roll VARCHAR(8),
    n_time BIGINT
);

CREATE TABLE IF NOT EXISTS t_invalid_mail LIKE t_mail;

CREATE TABLE IF NOT EXISTS t_mail_server (
    n_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    c_name VARCHAR(255),
    c_short_name VARCHAR(255),
    n_sort INT,
    c_url VARCHAR(255),
    c_pop3_url VARCHAR(255),
    c_pop3_port VARCHAR(8),
    c_smtp_url VARCHAR(255),
    c_smtp_port VARCHAR(8),
    c_imap_url VARCHAR(255),
    c_imap_port VARCHAR(8),
    c_ssl VARCHAR(8),
    c_roll VARCHAR(8),
    c_status VARCHAR(8),
    c_note VARCHAR(255),
    n_time BIGINT,
    n_safe_mark INT
);
