-- Schema of the Education Data Model; run by H2 on every new connection (see META-INF/resources.xml)
create table if not exists BC_EDM_COURSE (
    course_id           varchar(32)   not null primary key,
    evaluation_form_id  bigint        not null,
    owner_id            bigint        not null,
    duration_days       smallint      not null,
    duration_hours      smallint      not null
);

create table if not exists BC_EDM_CRSDESCR (
    course_id    varchar(32)   not null,
    language_id  varchar(2)    not null,
    title        varchar(255),
    objectives   clob,
    primary key (course_id, language_id)
);

create table if not exists BC_EDM_CRS_SKILL (
    course_id    varchar(32)   not null,
    skill_id     bigint        not null,
    skill_level  smallint      not null,
    primary key (course_id, skill_id)
);

create table if not exists BC_EDM_DEPARTMENT (
    department_id  varchar(32)   not null primary key,
    manager_id     bigint        not null,
    name           varchar(255)
);

create table if not exists BC_EDM_EMPLOYEE (
    employee_id    bigint        not null primary key,
    department_id  varchar(32),
    salutation     varchar(32),
    first_name     varchar(255),
    last_name      varchar(255),
    email          varchar(255),
    salary         decimal(15,2),
    currency       varchar(3),
    picture        blob
);

create table if not exists BC_EDM_EMP_EVENT (
    employee_id        bigint     not null,
    event_id           bigint     not null,
    registration_date  timestamp,
    participated       smallint   not null,
    evaluated          smallint   not null,
    primary key (employee_id, event_id)
);

create table if not exists BC_EDM_EMP_PRJ (
    project_id   bigint  not null,
    employee_id  bigint  not null,
    primary key (project_id, employee_id)
);

create table if not exists BC_EDM_EMP_SKILL (
    employee_id  bigint    not null,
    skill_id     bigint    not null,
    skill_level  smallint  not null,
    primary key (employee_id, skill_id)
);

create table if not exists BC_EDM_EVENT (
    event_id     bigint        not null primary key,
    course_id    varchar(32),
    language_id  varchar(2),
    trainer_id   bigint        not null,
    start_date   date,
    end_date     date,
    price        decimal(15,2),
    currency     varchar(3),
    max_seats    smallint      not null,
    evaluation   varchar(255)
);

create table if not exists BC_EDM_FORM (
    form_id     bigint  not null primary key,
    xdp_layout  clob,
    xml_data    clob
);

create table if not exists BC_EDM_FORMINPUT (
    form_input_id  bigint       not null primary key,
    reference_id   bigint       not null,
    form_type      varchar(32),
    inputs         clob
);

create table if not exists BC_EDM_LANGUAGE (
    language_id  varchar(2)    not null,
    country_id   varchar(2)    not null,
    description  varchar(255),
    primary key (language_id, country_id)
);

create table if not exists BC_EDM_PRJ_SKILL (
    project_id   bigint    not null,
    skill_id     bigint    not null,
    skill_level  smallint  not null,
    primary key (project_id, skill_id)
);

create table if not exists BC_EDM_PROJECT (
    project_id   bigint        not null primary key,
    lead_id      bigint        not null,
    title        varchar(255),
    description  varchar(1000),
    start_date   date,
    end_date     date
);

create table if not exists BC_EDM_SKILL (
    skill_id     bigint        not null,
    language_id  varchar(2)    not null,
    name         varchar(255),
    primary key (skill_id, language_id)
);
